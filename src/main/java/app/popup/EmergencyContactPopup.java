/*
 * Centered dialog that collects an emergency contact's phone number and a two-way contact type.
 * initView binds the layout views and wires the two type toggles, which both repaint the pair of
 * views and record the choice in selectedType. The confirm button checks that the number is not
 * empty, closes the dialog and then hands the number and type to the registered ContactListener.
 * The setContent methods show the dialog first and fill in its views afterwards.
 */
package app.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.view.MyButton;
import com.dallavex.lioningyangzhihe.R;

import app.page.list.BaseDialog;
import com.dallavex.frame.mylibrary.wicket.PickerDialog;
import com.dallavex.frame.mylibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactPopup extends BaseDialog {
    public TextView titleView;
    public EditText msgEdit;
    public MyButton confirmButton;
    public TextView type1View;
    public TextView type2View;
    /**
     * Type code passed to the listener: 1 for the first type view and 2 for the second. It stays 1
     * until the second view is tapped.
     */
    public int selectedType = 1;
    /**
     * May be null; in that case confirming only closes the dialog.
     */
    public ContactListener listener;
    public interface ContactListener {
        void onContactConfirmed(String contact, int type);
    }
    public EmergencyContactPopup(Context context) {
        super(context);
    }
    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Opens the soft keyboard on the number field once the dialog is showing, so the user can
        // type straight away.
        showKeyboard(context,msgEdit);
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.pop_title);
        msgEdit = findViewById(R.id.pop_msg);
        type1View = findViewById(R.id.pop_type1);
        type2View = findViewById(R.id.pop_type2);
        confirmButton = findViewById(R.id.pop_confirm);
        // The close view dismisses the dialog without calling the listener.
        findViewById(R.id.pop_diss).setOnClickListener(view -> dismiss());
        PickerDialog pickerDialog = new PickerDialog(context);
        List<String> dataList = new ArrayList<>();
        dataList.add("朋友");
        dataList.add("家人");
        pickerDialog.setData("类型", dataList);
        pickerDialog.setOnPickListener((pos, text) -> {
        });
        // The two handlers mirror each other: the tapped view gets the highlighted background and
        // white text, and the other view is reset, so exactly one looks selected.
        type1View.setOnClickListener(view -> {
            type1View.setBackgroundResource(R.drawable.bg_10dp_ca);
            type1View.setTextColor(context.getResources().getColor(R.color.white));
            type2View.setBackgroundResource(R.drawable.bg_10dp_editview);
            type2View.setTextColor(context.getResources().getColor(R.color.mine_textcolor));
            selectedType = 1;
        });
        type2View.setOnClickListener(view -> {
            type2View.setBackgroundResource(R.drawable.bg_10dp_ca);
            type2View.setTextColor(context.getResources().getColor(R.color.white));
            type1View.setBackgroundResource(R.drawable.bg_10dp_editview);
            type1View.setTextColor(context.getResources().getColor(R.color.mine_textcolor));
            selectedType = 2;
        });

        // The field's text is read as typed, with no trimming or format check, so "  " passes and
        // is sent as is.
        confirmButton.setOnClickListener(view -> {
            final String phone = msgEdit.getText().toString();
            // Empty input shows a toast and returns, so the dialog stays open and the listener is
            // not called.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showMessage(context, "请输入联系人手机号码");
                return;
            }
            // The dialog is dismissed before the listener runs, so the listener may open another
            // dialog without this one on top.
            dismiss();
            if (this.listener != null) {
                this.listener.onContactConfirmed(phone, selectedType);
            }
        });
    }
    /**
     * showDialog runs before the text is set, so titleView and msgEdit must already be bound by
     * initView when it returns. The message pre-fills the editable number field.
     */
    public void setContent(String title, String msg) {
        super.showDialog();
        titleView.setText(title);
        msgEdit.setText(msg);
    }
    /**
     * Same as setContent, and it also replaces the confirm button's label.
     */
    public void setContentWithButton(String title, String msg, String btn) {
        super.showDialog();
        titleView.setText(title);
        msgEdit.setText(msg);
        confirmButton.setText(btn);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pop_emergency_contact_person;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * Touches outside do not close it, so the contact can only be dropped through the close view
     * or the back key.
     */
    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int getWindowAnimation() {
        return R.style.app_dialog_animation;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
    }
}
