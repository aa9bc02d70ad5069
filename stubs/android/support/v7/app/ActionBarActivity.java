/*
 * Replacement for appcompat-v7's ActionBarActivity, which no registry here serves. It hands
 * everything on to support-v4's FragmentActivity; the action bar is the platform's, from the theme.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Adds nothing to FragmentActivity, whereas appcompat's class also provides getSupportActionBar().
 */
public class ActionBarActivity extends FragmentActivity {
}
