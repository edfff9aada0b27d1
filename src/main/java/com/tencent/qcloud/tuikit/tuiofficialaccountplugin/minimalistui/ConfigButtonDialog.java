/*
 * A dialog for editing up to three buttons, each row holding a name, a content string and a type
 * chosen by two toggle views. The user toggle means "2" and the link toggle means "1". Each
 * constructor calls init, which inflates the layout, makes the window full width, wires the click
 * handlers and defaults every row to "2". setBtnList can then prefill rows from existing beans.
 * submit reads the rows, validates those with a non-empty name, and hands the resulting list to
 * the listener before dismissing.
 */
package com.tencent.qcloud.tuikit.tuiofficialaccountplugin.minimalistui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chen.apilibrary.bean.ServerUrlBean;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.bean.ConfigBtnBean;
import com.tencent.qcloud.tuikit.tuiofficialaccountplugin.databinding.DialogConfigButtonLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.helper.DialogHelper;

public class ConfigButtonDialog extends Dialog {
    private static final String TAG = "ConfigButtonDialog";
    private Context context;
    private DialogConfigButtonLayoutBinding binding;
    /**
     * While null, pressing submit does nothing at all, and the dialog stays open.
     */
    private ConfigButtonDialogListener configButtonDialogListener;
    private ServerUrlBean currServerUrl;

    public ConfigButtonDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ConfigButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    public ConfigButtonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    /**
     * Runs from every constructor, so binding is set before setType1 to setType3 or setBtnList
     * touch it.
     */
    public void init() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DialogConfigButtonLayoutBinding.inflate(inflater, null, false);
        // 设置布局参数
        addContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // 设置弹窗宽高
        Window window = getWindow();
        // getWindow can be null for a dialog not tied to a window, so the size is applied only
        // when one exists.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.tvTypeUser1.setOnClickListener(this::selectUserType1);
        binding.tvTypeLink1.setOnClickListener(this::selectLinkType1);
        binding.tvTypeUser2.setOnClickListener(this::selectUserType2);
        binding.tvTypeLink2.setOnClickListener(this::selectLinkType2);
        binding.tvTypeUser3.setOnClickListener(this::selectUserType3);
        binding.tvTypeLink3.setOnClickListener(this::selectLinkType3);
        binding.btnCancel.setOnClickListener(this::dismissDialog);
        binding.btnSubmit.setOnClickListener(this::submit);

        // Starts every row on the user type; setBtnList called afterwards overrides these
        // defaults.
        setType1("2");
        setType2("2");
        setType3("2");
    }

    void selectUserType1(View v) {
        setType1("2");
    }

    void selectLinkType1(View v) {
        setType1("1");
    }

    void selectUserType2(View v) {
        setType2("2");
    }

    void selectLinkType2(View v) {
        setType2("1");
    }

    void selectUserType3(View v) {
        setType3("2");
    }

    void selectLinkType3(View v) {
        setType3("1");
    }

    void dismissDialog(View v) {
        dismiss();
    }

    /**
     * Rows are checked in order 1 to 3; the first invalid row shows a toast and returns, so the
     * listener never receives a partial list and the dialog stays open.
     */
    void submit(View v) {
        if (configButtonDialogListener != null) {
            String name1 = DialogHelper.getInputText(binding.editName1);
            String content1 = DialogHelper.getInputText(binding.editContent1);
            // Derived from the toggles: "2" only when the user toggle is selected, otherwise "1".
            // After setType1("x"), both toggles are off, so this still yields "1".
            String type = "1";
            if (binding.tvTypeUser1.isSelected()) {
                type = "2";
            }

            String name2 = DialogHelper.getInputText(binding.editName2);
            String content2 = DialogHelper.getInputText(binding.editContent2);
            String type2 = "1";
            if (binding.tvTypeUser2.isSelected()) {
                type2 = "2";
            }

            String name3 = DialogHelper.getInputText(binding.editName3);
            String content3 = DialogHelper.getInputText(binding.editContent3);
            String type3 = "1";
            if (binding.tvTypeUser3.isSelected()) {
                type3 = "2";
            }

            List<ConfigBtnBean> configBtnBeans = new ArrayList<>();

            // A row with an empty name is dropped even if its content is filled, so the list can
            // hold 0 to 3 beans.
            if (!name1.isEmpty()) {
                if(!verifyInput("按钮1",type,content1)){
                    return;
                }

                ConfigBtnBean btn1 = new ConfigBtnBean();
                btn1.setText(name1);
                btn1.setValue(content1);
                btn1.setType(type);
                configBtnBeans.add(btn1);
            }

            if (!name2.isEmpty()) {
                if(!verifyInput("按钮2",type2,content2)){
                    return;
                }
                ConfigBtnBean btn2 = new ConfigBtnBean();
                btn2.setText(name2);
                btn2.setValue(content2);
                btn2.setType(type2);
                configBtnBeans.add(btn2);
            }

            if (!name3.isEmpty()) {
                if(!verifyInput("按钮3",type3,content3)){
                    return;
                }
                ConfigBtnBean btn2 = new ConfigBtnBean();
                btn2.setText(name3);
                btn2.setValue(content3);
                btn2.setType(type3);
                configBtnBeans.add(btn2);
            }

            // Delivers the beans in row order; an all-empty form delivers an empty list.
            configButtonDialogListener.onDone(configBtnBeans);
            dismiss();
        }
    }

    public void setConfigButtonDialogListener(ConfigButtonDialogListener configButtonDialogListener) {
        this.configButtonDialogListener = configButtonDialogListener;
    }

    /**
     * "2" selects the user toggle and "1" the link toggle, keeping the two exclusive. Any other
     * value clears both, and a null type throws on equals.
     */
    public void setType1(String type) {
        binding.tvTypeUser1.setSelected(type.equals("2"));
        binding.tvTypeLink1.setSelected(type.equals("1"));
    }

    public void setType2(String type) {
        binding.tvTypeUser2.setSelected(type.equals("2"));
        binding.tvTypeLink2.setSelected(type.equals("1"));
    }

    public void setType3(String type) {
        binding.tvTypeUser3.setSelected(type.equals("2"));
        binding.tvTypeLink3.setSelected(type.equals("1"));
    }

    /**
     * Null or empty returns false; otherwise the whole string must match Patterns.WEB_URL, not
     * just a substring.
     */
    public boolean isNetworkUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Type "1" requires content that isNetworkUrl accepts; every other type only requires
     * non-empty content. On failure it shows a toast naming btnName and returns false.
     */
    public boolean verifyInput(String btnName, String type, String content) {
        if (type.equals("1")) {
            boolean isURL = isNetworkUrl(content);
            if (!isURL) {
                ToastUtil.toastShortMessage(btnName+"内容不是正确的链接");
            }
            return isURL;
        }


        boolean isEmpty = TextUtils.isEmpty(content);
        if (isEmpty) {
            ToastUtil.toastShortMessage("请输入"+btnName+"的用户ID");
        }

        return !isEmpty;
    }


    public interface ConfigButtonDialogListener {
        void onDone(List<ConfigBtnBean> btnList);
    }

    /**
     * Only the first three entries fill rows; extra entries are ignored. With fewer entries, the
     * remaining rows keep their current values. A bean with a null type throws inside setType.
     */
    public void setBtnList(List<ConfigBtnBean> btnList) {
        for (int i = 0; i < btnList.size(); i++) {
            if (i == 0) {
                binding.editName1.setText(btnList.get(i).getText());
                binding.editContent1.setText(btnList.get(i).getValue());
                setType1(btnList.get(i).getType());
            }
            if (i == 1) {
                binding.editName2.setText(btnList.get(i).getText());
                binding.editContent2.setText(btnList.get(i).getValue());
                setType2(btnList.get(i).getType());
            }

            if (i == 2) {
                binding.editName3.setText(btnList.get(i).getText());
                binding.editContent3.setText(btnList.get(i).getValue());
                setType3(btnList.get(i).getType());
            }
        }
    }
}
