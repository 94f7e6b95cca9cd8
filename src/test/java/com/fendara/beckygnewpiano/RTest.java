/*
 * Robolectric tests checking that the generated R class agrees with the packaged resources and
 * manifest, all reading through one shared application. One test walks every nested R class by
 * reflection, one compares the manifest's label, icon, banner and theme, and one reads an
 * attribute set through a styleable.
 */
package com.fendara.beckygnewpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // Styleable holds int arrays and attribute indices rather than resource ids, so getInt
            // would fail or find no entry name.
            if (type == R.styleable.class) continue;
            for (var f : type.getFields()) {
                String name = app.getResources().getResourceEntryName(f.getInt(null));
                // Entry names may contain dots that R fields write as underscores, so a style
                // Theme.Foo matches field Theme_Foo.
                assertEquals(f.getName(), name.replace('.', '_'));
            }
        }
    }

    @Test
    public void applicationLoadsFromManifest() {
        var info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void adsAttrsReadThroughStyleable() {
        var set = Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build();
        var a = app.obtainStyledAttributes(set, R.styleable.AdsAttrs);
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        // adSize was never added to the set, so it reads back as null.
        assertNull(a.getString(R.styleable.AdsAttrs_adSize));
    }
}
