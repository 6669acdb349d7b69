// Stand-in for com.google.android.material.appbar.CollapsingToolbarLayout; only its type is used.
package com.google.android.material.appbar;

public class CollapsingToolbarLayout {
}
