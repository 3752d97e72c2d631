package resep.kuekering.offline.terlengkap.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import resep.kuekering.offline.terlengkap.R;

/**
 * Launcher screen: four bottom tabs (Home, Discover, Search, Category) driving the navigation
 * host, Home first.
 */
public class MainActivity extends AppCompatActivity {
    private BottomNavigationView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navView = findViewById(R.id.nav_view);
        // Menu item ids equal the destination ids, so a tap opens the destination of that id.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navHostFragment.getNavController());
    }

    /**
     * Selects the Discover tab; the Home shortcut calls this.
     */
    public void setDiscover() {
        navView.setSelectedItemId(R.id.navigation_discover);
    }
}
