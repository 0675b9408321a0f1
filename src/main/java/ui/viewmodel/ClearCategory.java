/*
 * Describes one cleanable category: a title string resource, an icon resource, a numeric type code
 * and a size that can change. The create factory pairs each known type code with its title and
 * icon, and the category starts enabled.
 */
package ui.viewmodel;

import com.evlavio.clean.mark.R;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class ClearCategory {

    /**
     * Mutable, unlike the resource fields, so the size can be updated after the category is built.
     */
    public long size;

    public boolean enabled = true;

    @StringRes
    public final int titleRes;
    @DrawableRes
    public final int iconRes;
    public final int type;

    public ClearCategory(int titleRes, int iconRes, int type, long size) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.type = type;
        this.size = size;
    }

    /**
     * Maps only the codes 32, 33, 34, 36 and 323. For example, create(34, 2048) uses string kl and
     * icon b_, while create(35, 2048) returns null, so callers must check for null.
     */
    public static ClearCategory create(int type, long size) {
        ClearCategory result = null;
        switch (type) {
            case 32:
                result = new ClearCategory(R.string.km, R.mipmap.ba, type, size);
                break;
            case 33:
                result = new ClearCategory(R.string.ko, R.mipmap.be, type, size);
                break;
            case 34:
                result = new ClearCategory(R.string.kl, R.mipmap.b_, type, size);
                break;
            case 323:
                result = new ClearCategory(R.string.kk, R.mipmap.b9, type, size);
                break;
            case 36:
                result = new ClearCategory(R.string.kn, R.mipmap.bd, type, size);
                break;
        }
        return result;
    }
}
