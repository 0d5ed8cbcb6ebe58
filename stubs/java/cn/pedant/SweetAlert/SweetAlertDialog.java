// Stand-in for the SweetAlert dialog library (not served by any registry; this app calls a locally modified copy):
// only the members this app calls. The views are built in code: type marker, title, content, cancel-reason input,
// table rows and the cancel/confirm buttons.
package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public EditText mEditText;
    public boolean mEditTextVisibility;

    private final int alertType;
    private final TextView titleView;
    private final TextView contentView;
    private final TableLayout table;
    private final LinearLayout buttons;
    private final Button confirmButton;
    private final Button cancelButton;
    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private boolean showCancel;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        Context c = getContext();
        int pad = Math.round(16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        if (alertType == PROGRESS_TYPE) {
            root.addView(new ProgressBar(c));
        } else if (alertType != NORMAL_TYPE) {
            // The public SweetAlert library shows an animated cross, tick or warning icon for
            // these types. This stub adds only a coloured bar.
            View marker = new View(c);
            marker.setBackgroundColor(alertType == ERROR_TYPE ? Color.rgb(242, 116, 116)
                    : alertType == SUCCESS_TYPE ? Color.rgb(165, 220, 134) : Color.rgb(248, 187, 134));
            root.addView(marker, new LinearLayout.LayoutParams(pad * 4, pad / 2));
        }
        titleView = addText(root, android.R.id.title, 20);
        contentView = addText(root, android.R.id.message, 15);
        mEditText = new EditText(c);
        mEditText.setId(android.R.id.edit);
        root.addView(mEditText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        table = new TableLayout(c);
        root.addView(table, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        buttons = new LinearLayout(c);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = addButton(android.R.id.button2, v -> click(cancelListener, true));
        confirmButton = addButton(android.R.id.button1, v -> click(confirmListener, false));
        root.addView(buttons);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        setConfirmText(c.getString(android.R.string.ok));
    }

    private TextView addText(LinearLayout root, int id, int sp) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        root.addView(view);
        return view;
    }

    private Button addButton(int id, View.OnClickListener onClick) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setOnClickListener(onClick);
        buttons.addView(button);
        return button;
    }

    private void click(OnSweetClickListener listener, boolean isCancel) {
        if (listener != null) listener.onClick(this);
        else dismissWithAnimation(isCancel);
    }

    private void refresh() {
        titleView.setText(titleText);
        titleView.setVisibility(titleText == null || titleText.isEmpty() ? View.GONE : View.VISIBLE);
        contentView.setText(contentText);
        contentView.setVisibility(contentText == null || contentText.isEmpty() ? View.GONE : View.VISIBLE);
        mEditText.setVisibility(mEditTextVisibility ? View.VISIBLE : View.GONE);
        table.setVisibility(table.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        buttons.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        refresh();
    }

    public String getTitleText() {
        return titleText;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        refresh();
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        refresh();
        return this;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        refresh();
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        showCancel = text != null;
        refresh();
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        refresh();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public SweetAlertDialog addTableRows(List<? extends TableRow> rows) {
        for (TableRow row : rows) table.addView(row);
        refresh();
        return this;
    }

    /**
     * Closes at once. The public SweetAlert library first plays its closing animation and
     * dismisses afterwards.
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /** A cancelled dismissal also runs the OnCancelListener. */
    public void dismissWithAnimation(boolean fromCancel) {
        if (fromCancel) cancel();
        else dismiss();
    }
}
