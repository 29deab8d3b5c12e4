package app.oem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class OemGuidanceTest {
    @Test
    fun oemGuidanceOnlyForMakersThatCloseBackgroundApps() {
        ShadowBuild.setManufacturer("Xiaomi")
        val guidance = currentOemGuidance()!!
        assertEquals("Xiaomi", guidance.name)
        assertEquals("com.miui.securitycenter", guidance.intent.component!!.packageName)
        ShadowBuild.setManufacturer("Google")
        assertNull(currentOemGuidance())
    }
}
