package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for AndroidX's ViewBinding interface (androidx.databinding:viewbinding), which the
 * registries here don't serve: a binding class hands out the root of the layout it holds.
 */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
