/*
 * Builds a typed handle over the layout ui_activity_login. inflate creates the view tree without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind resolves 29
 * child IDs one after another, each guarded by a null check, and calls the private constructor
 * only when every lookup has returned a view. The constructor keeps 21 of these views as public
 * fields, plus the root, which is the bound view itself cast to ConstraintLayout. Any absent ID
 * ends in a single NullPointerException that names it.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeEditText;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was bound from. Binding a new tree needs a new instance.
 */
public final class UiActivityLoginBinding implements ViewBinding {
    /**
     * The view given to bind, returned by getRoot for the host to display. It is private, so
     * callers reach it only through getRoot.
     */
    private final ConstraintLayout root;
    /**
     * btnAgreement and btnConfirm must be Button views, or a subclass of Button, in the layout.
     */
    public final Button btnAgreement;
    public final Button btnConfirm;
    /**
     * A child found by ID, typed as a plain ConstraintLayout. Changing it to another layout class
     * in the XML needs the matching type change here.
     */
    public final ConstraintLayout captchaContainer;
    /**
     * edtAccount, edtCaptcha and edtPhoneNumber are typed ShapeEditText, while edtPassword and
     * edtRegisterPsw are plain EditText. A widget class changed in the layout without the same
     * change here makes bind throw ClassCastException.
     */
    public final ShapeEditText edtAccount;
    public final ShapeEditText edtCaptcha;
    public final EditText edtPassword;
    public final ShapeEditText edtPhoneNumber;
    public final EditText edtRegisterPsw;
    /**
     * The three ImageView fields must be ImageView or a subclass in the layout, checked by the
     * typed assignment in bind.
     */
    public final ImageView imgBack;
    public final ImageView imgShowPsw;
    public final ImageView imgShowRegisterPsw;
    public final ConstraintLayout parentContainer;
    public final ConstraintLayout passwordContainer;
    /**
     * Typed as ShapeConstraintLayout, unlike the other containers, which are plain
     * ConstraintLayout.
     */
    public final ShapeConstraintLayout registerPswContainer;
    /**
     * The TextView fields accept any TextView subclass in the layout, including EditText and
     * Button, since those extend TextView.
     */
    public final TextView tvAgreementContent;
    public final TextView tvLoginType;
    public final TextView tvPlatformProtocol;
    public final TextView tvRegisterPsw;
    public final TextView tvRegisterTip;
    public final TextView tvSendCaptcha;
    public final TextView tvTitle;

    /**
     * Parameters follow bind's lookup order, with root first. bind calls this only after checking
     * every reference for non-null, so no field of a constructed instance is null.
     */
    private UiActivityLoginBinding(ConstraintLayout root, Button btnAgreement, Button btnConfirm, ConstraintLayout captchaContainer, ShapeEditText edtAccount, ShapeEditText edtCaptcha, EditText edtPassword, ShapeEditText edtPhoneNumber, EditText edtRegisterPsw, Guideline guideline, Guideline guideline2, ImageView imgBack, ImageView imgShowPsw, ImageView imgShowRegisterPsw, ConstraintLayout parentContainer, ConstraintLayout passwordContainer, ShapeConstraintLayout registerPswContainer, TextView tv1, TextView tvAccount, TextView tvAgreement, TextView tvAgreementContent, TextView tvCaptcha, TextView tvLoginType, TextView tvPassword, TextView tvPhoneNumber, TextView tvPlatformProtocol, TextView tvRegisterPsw, TextView tvRegisterTip, TextView tvSendCaptcha, TextView tvTitle) {
        this.root = root;
        this.btnAgreement = btnAgreement;
        this.btnConfirm = btnConfirm;
        this.captchaContainer = captchaContainer;
        this.edtAccount = edtAccount;
        this.edtCaptcha = edtCaptcha;
        this.edtPassword = edtPassword;
        this.edtPhoneNumber = edtPhoneNumber;
        this.edtRegisterPsw = edtRegisterPsw;
        this.imgBack = imgBack;
        this.imgShowPsw = imgShowPsw;
        this.imgShowRegisterPsw = imgShowRegisterPsw;
        this.parentContainer = parentContainer;
        this.passwordContainer = passwordContainer;
        this.registerPswContainer = registerPswContainer;
        this.tvAgreementContent = tvAgreementContent;
        this.tvLoginType = tvLoginType;
        this.tvPlatformProtocol = tvPlatformProtocol;
        this.tvRegisterPsw = tvRegisterPsw;
        this.tvRegisterTip = tvRegisterTip;
        this.tvSendCaptcha = tvSendCaptcha;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout through a covariant return,
     * so callers get the concrete type without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent and false. The result is unattached, and the root's layout_ attributes
     * have no container to apply to.
     */
    public static UiActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater only to generate layout params. attach is always false there, so
     * the returned view is the layout root that bind expects. addView runs afterwards, and only
     * then must parent be non-null.
     */
    public static UiActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the IDs, not only one inflated here. findViewById also
     * tests rootView itself, and the nested ifs stop the lookups at the first null. Lookups run in
     * alphabetical order of ID name, which decides which ID the message reports.
     */
    public static UiActivityLoginBinding bind(View rootView) {
        // id tracks the ID being resolved. When a lookup returns null, the exception reports that
        // ID, which is the first missing view in this order, not every missing one.
        int id = R.id.btnAgreement;
        // The generic findViewById is inferred as Button here. A view of another class under this
        // ID throws ClassCastException at this assignment, not the missing-view exception.
        Button btnAgreement = rootView.findViewById(R.id.btnAgreement);
        if (btnAgreement != null) {
            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
            if (btnConfirm != null) {
                id = R.id.captchaContainer;
                ConstraintLayout captchaContainer = rootView.findViewById(R.id.captchaContainer);
                if (captchaContainer != null) {
                    id = R.id.edtAccount;
                    ShapeEditText edtAccount = rootView.findViewById(R.id.edtAccount);
                    if (edtAccount != null) {
                        id = R.id.edtCaptcha;
                        ShapeEditText edtCaptcha = rootView.findViewById(R.id.edtCaptcha);
                        if (edtCaptcha != null) {
                            id = R.id.edtPassword;
                            EditText edtPassword = rootView.findViewById(R.id.edtPassword);
                            if (edtPassword != null) {
                                id = R.id.edtPhoneNumber;
                                ShapeEditText edtPhoneNumber = rootView.findViewById(R.id.edtPhoneNumber);
                                if (edtPhoneNumber != null) {
                                    id = R.id.edtRegisterPsw;
                                    EditText edtRegisterPsw = rootView.findViewById(R.id.edtRegisterPsw);
                                    if (edtRegisterPsw != null) {
                                        // guideline and guideline2 are checked like every other
                                        // ID. Deleting either from the layout makes binding fail
                                        // with its name in the message.
                                        id = R.id.guideline;
                                        Guideline guideline = rootView.findViewById(R.id.guideline);
                                        if (guideline != null) {
                                            id = R.id.guideline2;
                                            Guideline guideline2 = rootView.findViewById(R.id.guideline2);
                                            if (guideline2 != null) {
                                                id = R.id.imgBack;
                                                ImageView imgBack = rootView.findViewById(R.id.imgBack);
                                                if (imgBack != null) {
                                                    id = R.id.imgShowPsw;
                                                    ImageView imgShowPsw = rootView.findViewById(R.id.imgShowPsw);
                                                    if (imgShowPsw != null) {
                                                        id = R.id.imgShowRegisterPsw;
                                                        ImageView imgShowRegisterPsw = rootView.findViewById(R.id.imgShowRegisterPsw);
                                                        if (imgShowRegisterPsw != null) {
                                                            id = R.id.parentContainer;
                                                            ConstraintLayout parentContainer = rootView.findViewById(R.id.parentContainer);
                                                            if (parentContainer != null) {
                                                                id = R.id.passwordContainer;
                                                                ConstraintLayout passwordContainer = rootView.findViewById(R.id.passwordContainer);
                                                                if (passwordContainer != null) {
                                                                    id = R.id.registerPswContainer;
                                                                    // The result is inferred as ShapeConstraintLayout,
                                                                    // so a plain ConstraintLayout under this ID fails
                                                                    // the assignment.
                                                                    ShapeConstraintLayout registerPswContainer = rootView.findViewById(R.id.registerPswContainer);
                                                                    if (registerPswContainer != null) {
                                                                        id = R.id.tv1;
                                                                        TextView tv1 = rootView.findViewById(R.id.tv1);
                                                                        if (tv1 != null) {
                                                                            id = R.id.tvAccount;
                                                                            TextView tvAccount = rootView.findViewById(R.id.tvAccount);
                                                                            if (tvAccount != null) {
                                                                                id = R.id.tvAgreement;
                                                                                TextView tvAgreement = rootView.findViewById(R.id.tvAgreement);
                                                                                if (tvAgreement != null) {
                                                                                    id = R.id.tvAgreementContent;
                                                                                    TextView tvAgreementContent = rootView.findViewById(R.id.tvAgreementContent);
                                                                                    if (tvAgreementContent != null) {
                                                                                        // Example: if tvCaptcha and tvTitle are both absent,
                                                                                        // the first failure reports tvCaptcha. tvTitle
                                                                                        // appears in the message only after tvCaptcha is
                                                                                        // restored and bind runs again.
                                                                                        id = R.id.tvCaptcha;
                                                                                        TextView tvCaptcha = rootView.findViewById(R.id.tvCaptcha);
                                                                                        if (tvCaptcha != null) {
                                                                                            id = R.id.tvLoginType;
                                                                                            TextView tvLoginType = rootView.findViewById(R.id.tvLoginType);
                                                                                            if (tvLoginType != null) {
                                                                                                id = R.id.tvPassword;
                                                                                                TextView tvPassword = rootView.findViewById(R.id.tvPassword);
                                                                                                if (tvPassword != null) {
                                                                                                    id = R.id.tvPhoneNumber;
                                                                                                    TextView tvPhoneNumber = rootView.findViewById(R.id.tvPhoneNumber);
                                                                                                    if (tvPhoneNumber != null) {
                                                                                                        id = R.id.tvPlatformProtocol;
                                                                                                        TextView tvPlatformProtocol = rootView.findViewById(R.id.tvPlatformProtocol);
                                                                                                        if (tvPlatformProtocol != null) {
                                                                                                            id = R.id.tvRegisterPsw;
                                                                                                            TextView tvRegisterPsw = rootView.findViewById(R.id.tvRegisterPsw);
                                                                                                            if (tvRegisterPsw != null) {
                                                                                                                id = R.id.tvRegisterTip;
                                                                                                                TextView tvRegisterTip = rootView.findViewById(R.id.tvRegisterTip);
                                                                                                                if (tvRegisterTip != null) {
                                                                                                                    id = R.id.tvSendCaptcha;
                                                                                                                    TextView tvSendCaptcha = rootView.findViewById(R.id.tvSendCaptcha);
                                                                                                                    if (tvSendCaptcha != null) {
                                                                                                                        id = R.id.tvTitle;
                                                                                                                        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                                                                                                        if (tvTitle != null) {
                                                                                                                            // The argument order must match the constructor's
                                                                                                                            // parameter list exactly. Many neighbours share a
                                                                                                                            // type (the TextViews, the EditText views), so a
                                                                                                                            // swap still compiles but puts the wrong view in a
                                                                                                                            // field. The cast throws ClassCastException if the
                                                                                                                            // layout's root element is not a ConstraintLayout.
                                                                                                                            return new UiActivityLoginBinding((ConstraintLayout) rootView, btnAgreement, btnConfirm, captchaContainer, edtAccount, edtCaptcha, edtPassword, edtPhoneNumber, edtRegisterPsw, guideline, guideline2, imgBack, imgShowPsw, imgShowRegisterPsw, parentContainer, passwordContainer, registerPswContainer, tv1, tvAccount, tvAgreement, tvAgreementContent, tvCaptcha, tvLoginType, tvPassword, tvPhoneNumber, tvPlatformProtocol, tvRegisterPsw, tvRegisterTip, tvSendCaptcha, tvTitle);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message carries the full
        // resource name of the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
