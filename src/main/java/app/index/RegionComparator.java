/*
 * Orders ProfileRegion items by their letter string. Equal letters compare as 0, and the two
 * special markers are checked before anything else.
 */
package app.index;

import com.quabefen.app.data.ProfileRegion;

import java.util.Comparator;

public class RegionComparator implements Comparator {

    public int compareRegions(ProfileRegion region1, ProfileRegion region2) {
        if (region1.getLetter().equals(region2.getLetter())) {
            return 0;
        }
        // "#" sorts first, "@" sorts last
        if (region1.getLetter().equals("@") || region2.getLetter().equals("#")) {
            return 1;
        } else if (region1.getLetter().equals("#") || region2.getLetter().equals("@")) {
            return -1;
        }
        // Any other pair uses String.compareTo, so "B" against "A" gives a positive result.
        return region1.getLetter().compareTo(region2.getLetter());
    }


    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to ProfileRegion, so any other type throws ClassCastException.
        return compareRegions((ProfileRegion) o1, (ProfileRegion) o2);
    }
}
