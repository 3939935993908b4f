package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * The dialog that shows one RTO office's details, without a title bar.
 */
public class DetailDialog extends Dialog {

    public DetailDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
