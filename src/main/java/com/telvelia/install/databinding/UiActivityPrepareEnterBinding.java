/*
 * Binds the layout ui_activity_prepare_enter, whose root is a ShapeConstraintLayout. inflate
 * builds the tree and calls bind, which looks up four child IDs. The root is cast directly rather
 * than searched for, and it serves as both getRoot() and the public rootLayout. The binding exists
 * only if every lookup succeeds.
 */
package com.telvelia.install.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;
import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;

public final class UiActivityPrepareEnterBinding implements ViewBinding {
    public final ShapeTextView btnLogin;
    public final ShapeTextView btnRegister;
    public final ImageView imgLogo;
    /**
     * Typed as ShapeConstraintLayout, so getRoot returns that type without a cast.
     */
    private final ShapeConstraintLayout root;
    /**
     * Holds the same object as root, since bind passes the cast root view into both parameters.
     */
    public final ShapeConstraintLayout rootLayout;

    private UiActivityPrepareEnterBinding(ShapeConstraintLayout root, ShapeTextView btnLogin, ShapeTextView btnRegister, ShapeConstraintLayout rootLayout, ImageView imageView2, ImageView imgLogo) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.rootLayout = rootLayout;
        this.imgLogo = imgLogo;
    }

    @Override
    public ShapeConstraintLayout getRoot() {
        return this.root;
    }

    public static UiActivityPrepareEnterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches. A true attachToParent adds the view afterwards and needs a
     * non-null parent.
     */
    public static UiActivityPrepareEnterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_activity_prepare_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UiActivityPrepareEnterBinding bind(View rootView) {
        // id follows the lookups so the exception names the first absent ID.
        int id = R.id.btnLogin;
        ShapeTextView btnLogin = rootView.findViewById(R.id.btnLogin);
        if (btnLogin != null) {
            id = R.id.btnRegister;
            ShapeTextView btnRegister = rootView.findViewById(R.id.btnRegister);
            if (btnRegister != null) {
                // The root is not searched by ID. It is cast directly, so id is not updated here,
                // and a root of another class throws ClassCastException rather than the
                // missing-view exception.
                ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;
                id = R.id.imageView2;
                ImageView imageView2 = rootView.findViewById(R.id.imageView2);
                if (imageView2 != null) {
                    id = R.id.imgLogo;
                    ImageView imgLogo = rootView.findViewById(R.id.imgLogo);
                    if (imgLogo != null) {
                        // rootLayout fills both the root and rootLayout parameters.
                        return new UiActivityPrepareEnterBinding(rootLayout, btnLogin, btnRegister, rootLayout, imageView2, imgLogo);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
