/*
 * Collects the layout resource ids of the shared UI into constant fields, so Java code can name
 * them through one class. Each field is read from the app module's R class when this class is
 * first loaded.
 */
package com.telvelia.common.ui;

import com.chuangmi.service.install.R;

/**
 * Layout ids of the common ui bindings.
 */
public final class LayoutIds {
    public static final int uiCommActionBar = R.layout.ui_comm_action_bar;
    public static final int uiCustomerKeyboard = R.layout.ui_customer_keyboard;
    public static final int uiDialogConfirm = R.layout.ui_dialog_confirm;
    public static final int uiDialogInputPassword = R.layout.ui_dialog_input_password;
    public static final int uiDialogNormalTip = R.layout.ui_dialog_normal_tip;
    public static final int uiDialogProgressLoadingState = R.layout.ui_dialog_progress_loading_state;
    public static final int uiDialogSelectTwo = R.layout.ui_dialog_select_two;
    public static final int uiDialogTip = R.layout.ui_dialog_tip;
    /**
     * From here on, fields keep the resource's snake_case name; the fields above use camelCase
     * forms of it.
     */
    public static final int ui_dialog_warning_tip = R.layout.ui_dialog_warning_tip;
    public static final int ui_item_media_image = R.layout.ui_item_media_image;
    public static final int ui_title_loading = R.layout.ui_title_loading;
    public static final int ui_view_item_select_pic = R.layout.ui_view_item_select_pic;
    public static final int ui_withdrawal_keyboard = R.layout.ui_withdrawal_keyboard;
}
