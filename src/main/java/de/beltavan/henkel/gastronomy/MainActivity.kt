package de.beltavan.henkel.gastronomy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.ActivityMainBinding

/**
 * The launcher: the main navigation graph, starting at the menu, with the bottom navigation bar
 * switching between its top-level screens.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment
        binding.bottomNavigation.setupWithNavController(navHostFragment.navController)
    }

    /**
     * Shows or hides the bottom navigation bar, for screens that need the whole height.
     */
    fun setNavigationVisible(visible: Boolean) {
        binding.bottomNavigation.isVisible = visible
    }
}
