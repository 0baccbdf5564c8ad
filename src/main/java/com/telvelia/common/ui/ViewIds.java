/*
 * Puts the view ids used by the shared UI layouts into static fields of one class. Each field is
 * read from the app module's R class when this class is first loaded. Java callers can then find
 * views, for example with findViewById, without importing R themselves.
 */
package com.telvelia.common.ui;

import com.chuangmi.service.install.R;

/**
 * View ids of the common ui bindings; each is the R.id of the same name.
 */
public final class ViewIds {
    /**
     * Fields follow the case-sensitive character order of the id names, with uppercase letters and
     * digits sorting before the underscore; a new id goes in the place its name gives it.
     */
    public static final int actionBarContainer = R.id.actionBarContainer;
    public static final int actionBarDivider = R.id.actionBarDivider;
    public static final int action_bar = R.id.action_bar;
    public static final int cancelButton = R.id.cancelButton;
    public static final int cl_keyboard = R.id.cl_keyboard;
    public static final int confirmButton = R.id.confirmButton;
    public static final int contentText = R.id.contentText;
    public static final int divider = R.id.divider;
    public static final int fl_content = R.id.fl_content;
    public static final int ivActionBar = R.id.ivActionBar;
    public static final int ivClose = R.id.ivClose;
    public static final int ivIcon = R.id.ivIcon;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_media_delete = R.id.iv_media_delete;
    public static final int iv_media_image = R.id.iv_media_image;
    public static final int iv_media_play = R.id.iv_media_play;
    public static final int keyboard = R.id.keyboard;
    public static final int leftButton = R.id.leftButton;
    public static final int loadingText = R.id.loadingText;
    public static final int loading_view = R.id.loading_view;
    public static final int progressBar = R.id.progressBar;
    public static final int rightButton = R.id.rightButton;
    public static final int secondDivider = R.id.secondDivider;
    public static final int tipTitle = R.id.tipTitle;
    public static final int titleText = R.id.titleText;
    /**
     * tv_key_0 through tv_key_9 carry their digit in the name, so the field for digit d is tv_key_
     * followed by d; tv_key_confirm and tv_key_dot complete that group.
     */
    public static final int tv_key_0 = R.id.tv_key_0;
    public static final int tv_key_1 = R.id.tv_key_1;
    public static final int tv_key_2 = R.id.tv_key_2;
    public static final int tv_key_3 = R.id.tv_key_3;
    public static final int tv_key_4 = R.id.tv_key_4;
    public static final int tv_key_5 = R.id.tv_key_5;
    public static final int tv_key_6 = R.id.tv_key_6;
    public static final int tv_key_7 = R.id.tv_key_7;
    public static final int tv_key_8 = R.id.tv_key_8;
    public static final int tv_key_9 = R.id.tv_key_9;
    public static final int tv_key_confirm = R.id.tv_key_confirm;
    public static final int tv_key_dot = R.id.tv_key_dot;
    public static final int tv_tip_cancel = R.id.tv_tip_cancel;
    public static final int tv_tip_confirm = R.id.tv_tip_confirm;
    public static final int tv_tip_content = R.id.tv_tip_content;
    public static final int view_tip_divider = R.id.view_tip_divider;
}
