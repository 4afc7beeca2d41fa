/*
 * Hosts the app's navigation. It inflates the main layout, takes the NavController from the
 * nav_host_fragment_main NavHostFragment, and ties both the bottom navigation bar and the action
 * bar to it. Up presses go through the same controller, and other screens can hide or show the
 * bottom bar through setNavigationVisible.
 */
package de.beltavan.henkel.gastronomy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.ActivityMainBinding

/**
 * The launcher: the main navigation graph, starting at the menu, with the bottom navigation bar
 * switching between its top-level screens. The action bar shows the current screen's label, or
 * the app's name where the screen has none, with an Up arrow below the top-level screens.
 */
class MainActivity : AppCompatActivity() {

    /**
     * It is assigned only in onCreate, so reading it earlier, for instance through
     * setNavigationVisible, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout is set first so that the host fragment can be found. If the id holds no
        // NavHostFragment, the cast throws.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.label == null) supportActionBar?.title = getString(R.string.app_name)
        }
        // Passing the bottom menu makes every menu item's destination top-level, so those screens
        // show no Up arrow.
        setupActionBarWithNavController(navController, AppBarConfiguration(binding.bottomNavigation.menu))
    }

    /**
     * If the controller has nothing to navigate up to, the activity's default Up handling runs
     * instead.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    /**
     * Shows or hides the bottom navigation bar, for screens that need the whole height.
     */
    fun setNavigationVisible(visible: Boolean) {
        binding.bottomNavigation.isVisible = visible
    }
}
