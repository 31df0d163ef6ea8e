/*
 * Hosts the main screen: a bottom navigation bar whose first three items swap a fragment into a
 * shared frame container, and whose browse item opens a bottom-sheet menu. onCreate loads the
 * layout and shows any stored language label. It then shows the home fragment directly, and only
 * after that registers itself as the navigation listener. Every tab switch goes through
 * showFragment, which replaces the container's contents and fades the container back in. The
 * browse case depends on the bottom sheet behavior captured at the end of onCreate.
 */
package vallabex.world.com.activity.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import support.base.compat.helpers.AppUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.LogoutClickListener;
import app.ui.listeners.OpenDownloadClickListener;
import app.ui.listeners.OpenHitsClickListener;
import app.ui.listeners.OpenMoneyClickListener;
import app.ui.listeners.OpenPowerBankClickListener;
import app.ui.listeners.OpenProfileClickListener;
import app.ui.listeners.OpenRedeemCashClickListener;
import app.core.main.screens.home.RateClickListener;
import app.ui.listeners.ShareClickListener;
import app.home.content.ChannelsFragment;
import app.home.content.MoviesFragment;
import app.api.StatusPrefs;

import vallabex.world.com.R;
import vallabex.world.com.activity.ChangeLanguageActivity;
import vallabex.world.com.activity.home.fragment.HomeFragment;

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /*Bottom Navigation*/
    public BottomNavigationView bottomNav;
    /**
     * Rebuilt on every browse selection, so it holds only the most recently created menu dialog.
     */
    public BottomSheetDialog sheetDialog;
    /**
     * Behavior of the persistent sheet in the layout. It is only read in the browse case, where an
     * expanded sheet is collapsed before the menu dialog opens.
     */
    public BottomSheetBehavior bottomSheet;
    public View bottomSheetView;
    public StatusPrefs prefs;
    public TextView languageText;
    /**
     * The three fragments are created once with the activity and reused. Switching tabs puts these
     * same instances back into the container rather than new ones.
     */
    public HomeFragment homeFragment = new HomeFragment();
    public MoviesFragment moviesFragment = new MoviesFragment();
    public ChannelsFragment soonFragment = new ChannelsFragment();

    //show fragment when user select any option form navigation menu
    public void showFragment(Fragment currentFragment) {
        // A null fragment does nothing at all, including no fade.
        if (currentFragment != null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            // Replace the contents of the container with the new fragment
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            // replace removes whatever fragment is in the container, so one tab fragment is
            // attached at a time. commit schedules the change rather than applying it immediately.
            ft.replace(R.id.frame_container, currentFragment);
            ft.commit();
            // The fade targets the container view itself, so it starts whether or not the
            // transaction has been applied yet.
            fadeOutIn(findViewById(R.id.frame_container));
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as selected in the bar. Any id not listed falls through to
        // false, leaving the selection unchanged.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                // isAdded is true while this fragment sits in the container, so reselecting the
                // visible tab skips a redundant replace and fade.
                if (!homeFragment.isAdded()) {
                    showFragment(homeFragment);
                }
                return true;
            case R.id.navigation_movies:
                if (!moviesFragment.isAdded()) {
                    showFragment(moviesFragment);
                }
                return true;
            case R.id.navigation_soon:
                if (!soonFragment.isAdded()) {
                    showFragment(soonFragment);
                }
                return true;
            case R.id.navigation_browse:
                // collapse the bottom sheet if it is expanded
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // A fresh menu view and a fresh set of nine click listeners are built on every
                // browse tap, each listener given this activity.
                View view = getLayoutInflater().inflate(R.layout.sheet_menu, null);
                view.findViewById(R.id.hits).setOnClickListener(new OpenHitsClickListener(HomeActivity.this));
                view.findViewById(R.id.pb).setOnClickListener(new OpenPowerBankClickListener(HomeActivity.this));
                view.findViewById(R.id.money).setOnClickListener(new OpenMoneyClickListener(HomeActivity.this));
                view.findViewById(R.id.cashOut).setOnClickListener(new OpenRedeemCashClickListener(HomeActivity.this));
                view.findViewById(R.id.profile).setOnClickListener(new OpenProfileClickListener(HomeActivity.this));
                view.findViewById(R.id.download).setOnClickListener(new OpenDownloadClickListener(HomeActivity.this));
                view.findViewById(R.id.share).setOnClickListener(new ShareClickListener(HomeActivity.this));
                view.findViewById(R.id.rate).setOnClickListener(new RateClickListener(HomeActivity.this));
                view.findViewById(R.id.logout).setOnClickListener(new LogoutClickListener(HomeActivity.this));
                // Each tap creates a new dialog and overwrites the reference; any earlier dialog
                // is not touched here.
                sheetDialog = new BottomSheetDialog(this);
                sheetDialog.setContentView(view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The translucent status flag is applied only on API 21 and above.
                    sheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                sheetDialog.show();
                // The dismiss listener is attached right after show and receives this activity.
                sheetDialog.setOnDismissListener(new DialogDismissListener(HomeActivity.this));
                return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = new StatusPrefs(getApplicationContext());
        languageText = (TextView) findViewById(R.id.txtLanguage);
        // The label keeps its layout text unless the stored language value is non-empty.
        String language = prefs.readString("language");
        if(!language.equals("")){
            languageText.setText(language);
        }
        AppUtils.setBarColor(this, R.color.bottomnavigationbgcolor);
        bottomNav = (BottomNavigationView) findViewById(R.id.main_bottom_nav_view);

        /*Attach the default fragment to the frame container*/
        showFragment(homeFragment); /*default showFragment*/
        // The default fragment is shown by a direct call above, not through
        // onNavigationItemSelected, so no item-selection logic runs for it.
        bottomNav.setOnNavigationItemSelectedListener(this); /*When user select other option from navigation menu*/

        bottomSheetView = findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from throws unless the view's layout params carry a
        // BottomSheetBehavior, and the browse case reads this field, so it must be set here.
        bottomSheet = BottomSheetBehavior.from(bottomSheetView);
    }

    public void changeLanguage(View view){
        // Opens the language picker using the application context; this activity stays beneath it.
        startActivity(new Intent(getApplicationContext(), ChangeLanguageActivity.class));
    }
    //animation for change fragment
    public void fadeOutIn(final View view) {
        // Alpha is forced to 0 first, so the container starts hidden. The 300 ms animator then
        // raises it through 0.5 to 1, which puts it at half opacity around 150 ms.
        view.setAlpha(0f);
        AnimatorSet fadeInOut = new AnimatorSet();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, .5f, 1f);
        ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(view, "alpha", 0f);
        fadeOutAnim.start();
        fadeIn.setDuration(300);
        fadeInOut.play(fadeIn);
        fadeInOut.start();
    }

}
