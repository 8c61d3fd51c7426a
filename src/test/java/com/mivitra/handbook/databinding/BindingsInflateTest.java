/*
 * Inflates each generated view binding listed in BINDINGS through its static inflate method, using
 * an inflater themed with the app theme, and records every binding that throws instead of stopping
 * at the first. Errors are collected, so one run reports all broken layouts together, and the
 * single assertion at the end fails with each name and cause on its own line.
 */
package com.mivitra.handbook.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.mivitra.handbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every view binding from its layout. A binding throws when its layout lacks one of its
 * ids, or when a view (or the root) has another type than the binding casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /**
     * Simple class names inside the databinding package; a listed name with no generated class
     * makes Class.forName throw ClassNotFoundException, which is not caught and ends the test
     * before the remaining bindings are tried.
     */
    private static final String[] BINDINGS = {
            "AccountDeleteDialoagBinding",
            "ActivityAddPartyBinding",
            "ActivityAuthBinding",
            "ActivityBillViewBinding",
            "ActivityCollectionBinding",
            "ActivityContactBinding",
            "ActivityCreateBillBinding",
            "ActivityDashboardBinding",
            "ActivityEditProfileBinding",
            "ActivityImageViewBinding",
            "ActivityItemViewBinding",
            "ActivityMainBinding",
            "ActivityOtpBinding",
            "ActivityPartyAddChatBinding",
            "ActivityPartyChatBinding",
            "ActivityPartyProfileBinding",
            "ActivityReportBinding",
            "ActivityUpdateAddressBinding",
            "ActivityUpdateBioBinding",
            "ActivityUpdateCategoryBinding",
            "ActivityUpdateEmailBinding",
            "ActivityUpdateFatherNameBinding",
            "ActivityUpdateFullNameBinding",
            "ActivityUpdatePhoneBinding",
            "ActivityUpdateTypeBinding",
            "BillItemBinding",
            "BillItemItemBinding",
            "CollectionItemBinding",
            "ContactItemBinding",
            "DatePickerBinding",
            "DeleteBinding",
            "FragmentContactBinding",
            "ItemBinding",
            "ItemViewMenuBinding",
            "LoadingBinding",
            "PartyChatItemBinding",
            "PartyItemBinding",
            "PartyProfileMenuBinding",
    };

    @Test
    public void everyBindingInflatesFromItsLayout() throws Exception {
        // The application context is wrapped in the app theme so that layouts reading theme
        // attributes inflate with the values the app would give them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_HandBook));
        List<String> failures = new ArrayList<>();
        for (String name : BINDINGS) {
            Class<?> binding = Class.forName("com.mivitra.handbook.databinding." + name);
            try {
                // inflate is static, so invoke gets a null receiver; anything thrown inside it
                // arrives wrapped in InvocationTargetException.
                ViewBinding inflated = (ViewBinding) binding
                        .getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertNotNull(name, inflated.getRoot());
            } catch (InvocationTargetException e) {
                // getCause unwraps the binding's own exception so the message names the real cast
                // or missing-view error rather than the reflection wrapper.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
