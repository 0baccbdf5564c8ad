/*
 * Binds the arch_transparent layout, whose FrameLayout root is the only view it holds. inflate
 * inflates detached, optionally adds the root to parent, and hands it to bind.
 */
package com.telvelia.basearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chuangmi.service.install.R;

/**
 * View binding for the layout {@code arch_transparent}; it exposes only its root.
 */
public final class ArchTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ArchTransparentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still gives the root layout params from it, even though the root is not
    // attached here.
    View root = inflater.inflate(R.layout.arch_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchTransparentBinding bind(@NonNull View rootView) {
    // bind looks up no child views, so this null check is its only validation before the
    // FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ArchTransparentBinding((FrameLayout) rootView);
  }
}
