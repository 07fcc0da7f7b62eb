/*
 * Checks the first-launch setup that launchApp triggers. Before launch, the first-install and
 * check-new flags are false. After launch, both are true, the stored version equals the package's
 * versionName, a file placed under files/ebook_app/epub has been deleted, and Home is shown. A
 * second launch must keep a setting the user changed and leave a newly placed file in place, so
 * the setup is not repeated once done.
 */
package com.telnelio.isadanislam.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/**
 * The app's start: the splash runs the first-install setup once and opens MainActivity on Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartRunsSetupOnceAndOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = leftInCache(app);
        assertFalse(DataStoreManager.getFirstInstall());
        assertFalse(DataStoreManager.getSettingCheckNew());
        // The launch runs without network, so no server is needed.
        AppTestSupport.setNetwork(false);

        MainActivity main = AppTestSupport.launchApp().get();

        assertTrue(DataStoreManager.getFirstInstall());
        assertTrue(DataStoreManager.getSettingCheckNew());
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                DataStoreManager.getVersionCode());
        // The setup removed the file placed under the epub folder before launch.
        assertFalse(cached.exists());
        assertTrue(homeShown(main));

        // A second start leaves what the user changed since.
        DataStoreManager.setSettingCheckNew(false);
        cached = leftInCache(app);
        main = AppTestSupport.launchApp().get();

        assertFalse(DataStoreManager.getSettingCheckNew());
        assertTrue(cached.exists());
        assertTrue(homeShown(main));
    }

    private static File leftInCache(Application app) throws IOException {
        File file = new File(app.getFilesDir(), "ebook_app/epub/left.epub");
        // mkdirs returns false when the folder already exists, so isDirectory accepts that case.
        // createNewFile and exists do the same for the file.
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        assertTrue(file.createNewFile() || file.exists());
        return file;
    }

    private static boolean homeShown(MainActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // The action bar title is a CharSequence, so contentEquals compares its text.
        return shown instanceof HomeFragment
                && main.getString(R.string.home).contentEquals(main.getSupportActionBar().getTitle());
    }
}
