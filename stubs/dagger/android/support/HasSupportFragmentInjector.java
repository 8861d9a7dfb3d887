// Stand-in for dagger-android-support's interface, served only for the old support library.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Implemented by the activities (or fragments, or the application) that hold the injector for
 * their fragments.
 */
public interface HasSupportFragmentInjector {

  /** Returns an AndroidInjector of Fragments. */
  AndroidInjector<Fragment> supportFragmentInjector();
}
