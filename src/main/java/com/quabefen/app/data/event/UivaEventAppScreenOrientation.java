/*
 * Records one screen rotation as old and new Degree values, stamped with the wall-clock
 * milliseconds when the object is constructed.
 */
package com.quabefen.app.data.event;

public class UivaEventAppScreenOrientation {
    public enum Degree{
        d_0,
        d_90,
        d_180,
        d_270;
        /**
         * Only exactly 0, 90, 180 or 270 map to their constant; any other value, such as 45 or
         * -90, falls back to d_0.
         */
        public static Degree get(int value){
            Degree values = Degree.d_0;
            if (value == 0){
                values = Degree.d_0;
            }else if (value == 90){
                values = Degree.d_90;
            }else if (value == 180){
                values = Degree.d_180;
            }else if (value == 270){
                values = Degree.d_270;
            }
            return values;
        }
    }
    public long eventTime;
    public Degree oldOrientation;
    public Degree currOrientation;
    public UivaEventAppScreenOrientation(Degree oldOrientation,Degree currOrientation){
        eventTime = System.currentTimeMillis();
        this.oldOrientation = oldOrientation;
        this.currOrientation =currOrientation;
    }
}
