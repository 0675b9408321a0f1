/*
 * Chooses a mipmap icon resource for a professional-clean category from its clear type, view type
 * and description ID. A default is set first, a view-type rule may replace it, and a switch on
 * descID may replace it again. Only the descID switch has the last word: a listed ID always
 * decides the icon, an unlisted one keeps whatever the earlier steps chose.
 */
package app.professional;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.utils.FormatUtils;
import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

public class ProfessionalCategoryIcon {
    public int iconRes;

    public ProfessionalCategoryIcon(ProfessionalCategory category) {
        String.valueOf(category.count);
        FormatUtils.formatTrashSize(category.size);

        // am is the fallback icon when neither rule below matches.
        this.iconRes = R.mipmap.am;
        Context context = ContextHolder.appContext;
        // A category with view type 3 gets aq unless its clear type is 2; e.g. clear type 1 with
        // view type 3 yields aq.
        if (category.clearType != 2 && category.viewType == 3) {
            this.iconRes = R.mipmap.aq;
            context.getString(R.string.qi);
        }

        // Several descID values share one icon, e.g. 2305, 2383, 3857 and 4006 all give an; 6996
        // gives ar.
        switch (category.descID) {
            case 2305:
            case 2383:
            case 3857:
            case 4006:
                this.iconRes = R.mipmap.an;
                context.getString(R.string.ls);
                break;
            case 2675:
            case 152965:
                this.iconRes = R.mipmap.al;
                break;
            case 3833:
            case 7723:
                this.iconRes = R.mipmap.am;
                context.getString(R.string.qf);
                break;
            case 3998:
                this.iconRes = R.mipmap.aq;
                context.getString(R.string.qe);
                break;
            case 6040:
            case 43035:
            case 202199:
                this.iconRes = R.mipmap.ap;
                context.getString(R.string.qh);
                break;
            case 6996:
                this.iconRes = R.mipmap.ar;
                context.getString(R.string.qh);
                break;
            case 186357:
            case 186358:
                this.iconRes = R.mipmap.ao;
                context.getString(R.string.qg);
                break;
            // An unlisted descID returns early, keeping am or the aq set by the view-type rule.
            default:
                return;
        }
    }
}
