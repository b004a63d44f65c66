/*
 * Holds one RegionVO reference, stored as given, not copied, which setRegion can replace after
 * construction, so receivers sharing the object see the change.
 */
package com.quabefen.app.data.event;

import com.quabefen.app.data.RegionVO;

public final class UivaEventRegionChanged {
    
    private RegionVO region;

    public UivaEventRegionChanged(RegionVO region) {
        this.region = region;
    }

    public final RegionVO getRegion() {
        return region;
    }

    public final void setRegion(RegionVO region) {
        this.region = region;
    }
}
