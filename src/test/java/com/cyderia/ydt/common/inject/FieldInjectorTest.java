/*
 * Builds SuggestActivity, keeps the UserCore that was filled in when it opened, runs FieldInjector
 * on the screen again and checks that the same instance is still in place rather than a new one.
 */
package com.cyderia.ydt.common.inject;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.cyderia.core.UserCore;
import com.cyderia.ydt.common.activity.SuggestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldInjectorTest {

    @Test
    public void aScreensCoresAreCreatedWhenItOpensAndKeptWhenFilledAgain() {
        SuggestActivity screen = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        UserCore core = screen.userCore;
        assertNotNull(core);
        // BaseFragment fills again on each onCreateView: the core in use must stay
        FieldInjector.instantiateAnnotatedFields(screen);
        assertSame(core, screen.userCore);
    }
}
