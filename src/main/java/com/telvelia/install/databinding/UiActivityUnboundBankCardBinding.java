/*
 * Binds the bank card unbinding layout. bind resolves five IDs under the root and throws, naming
 * the first one absent. Otherwise it wraps four of those views and the ConstraintLayout root in
 * final fields. Both inflate overloads end in bind.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

public final class UiActivityUnboundBankCardBinding implements ViewBinding {
    public final Button btnUnBound;
    public final EditText edtCaptcha;
    private final ConstraintLayout rootView;
    public final TextView tvPhoneContent;
    public final TextView tvSendCaptcha;

    /**
     * tvPhoneTitle must be present for bind to succeed, but it is not kept in a field.
     */
    private UiActivityUnboundBankCardBinding(ConstraintLayout rootView, Button btnUnBound, EditText edtCaptcha, TextView tvPhoneContent, TextView tvPhoneTitle, TextView tvSendCaptcha) {
        this.rootView = rootView;
        this.btnUnBound = btnUnBound;
        this.edtCaptcha = edtCaptcha;
        this.tvPhoneContent = tvPhoneContent;
        this.tvSendCaptcha = tvSendCaptcha;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static UiActivityUnboundBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so the layout's root comes back, then attaches by hand. Calling
     * with attachToParent true and a null parent fails at addView.
     */
    public static UiActivityUnboundBankCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_unbound_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UiActivityUnboundBankCardBinding bind(View rootView) {
        // id is what the exception reports. If btnUnBound is found but edtCaptcha is absent, the
        // message names edtCaptcha.
        int id = R.id.btnUnBound;
        Button btnUnBound = rootView.findViewById(id);
        if (btnUnBound != null) {
            id = R.id.edtCaptcha;
            EditText edtCaptcha = rootView.findViewById(id);
            if (edtCaptcha != null) {
                id = R.id.tvPhoneContent;
                TextView tvPhoneContent = rootView.findViewById(id);
                if (tvPhoneContent != null) {
                    id = R.id.tvPhoneTitle;
                    TextView tvPhoneTitle = rootView.findViewById(id);
                    if (tvPhoneTitle != null) {
                        id = R.id.tvSendCaptcha;
                        TextView tvSendCaptcha = rootView.findViewById(id);
                        if (tvSendCaptcha != null) {
                            // The root is cast only after all five lookups succeed. A root that is
                            // not a ConstraintLayout therefore yields a ClassCastException instead
                            // of the missing-view exception.
                            return new UiActivityUnboundBankCardBinding((ConstraintLayout) rootView, btnUnBound, edtCaptcha, tvPhoneContent, tvPhoneTitle, tvSendCaptcha);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
