/*
 * Exercises the profile page's account actions against TestServer: each test first registers a
 * fresh account through RegisterCoroutine, then drives a handler, a coroutine or a real button of
 * PersonalActivity and waits for the resulting toast or profile. Toasts are read by polling the
 * main looper, and the profile is reloaded through CommunityRepository.update into a LiveData that
 * is cleared first, so a stale value cannot satisfy the wait. CommunityRepository and ShadowToast
 * are shared between tests, so setUp resets both.
 */
package app.community

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.AvatarSheet
import app.dialog.TextInputDialog
import app.downloader.coroutine.SettingsFragment
import app.downloader.coroutine.SignCoroutine
import app.model.UserInfo
import app.ui.handlers.PasswordSubmitHandler
import app.ui.handlers.RedeemCodeAction
import app.viewmodel.LinkViewModel
import app.viewmodel.LoginContinuation
import app.viewmodel.MessageViewModel
import app.viewmodel.RegisterCoroutine
import com.jason.downloader.ui.activity.PersonalActivity
import com.mankson.reader.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The profile page's password, redeem-code and sign-out actions (each button doing what its label says), the avatar's album pick and the daily sign-in, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountActionsTest {
    @Before
    fun setUp() {
        TestServer.start()
        CommunityRepository.userInfoLiveData.value = null
        ShadowToast.reset()
    }

    private fun register(account: String, password: String) {
        val viewModel = LinkViewModel()
        runBlocking { RegisterCoroutine(account, password, viewModel).invoke(this) }
        // Registration reports its outcome in the view model's url LiveData, which must carry the
        // success text.
        assertEquals("注册成功", TestServer.await(viewModel.url))
    }

    private fun profile(): UserInfo? {
        // Clearing first means the await returns only the profile this update loads.
        CommunityRepository.userInfoLiveData.value = null
        CommunityRepository.update()
        return TestServer.await(CommunityRepository.userInfoLiveData)
    }

    private fun personal(): PersonalActivity = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()

    /** Runs the main looper until a toast shows (10 s at most), and returns its text. */
    private fun awaitToast(): String? {
        // Any toast ends the wait, not a particular text, so a test expecting a second toast
        // resets ShadowToast in between; fail throws, so the trailing return only gives the
        // function its type.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(10)
        }
        fail("no toast came")
        return null
    }

    @Test
    fun thePasswordChangesOnTheServer() {
        register("dan", "old")
        PasswordSubmitHandler(personal()).invoke("new")
        assertEquals("密码已修改", awaitToast())
        val viewModel = MessageViewModel()
        // A successful login with the new password shows the change reached the server.
        runBlocking { LoginContinuation("dan", "new", viewModel).run(this) }
        assertEquals("登录成功", TestServer.await(viewModel.progressMessage))
    }

    @Test
    fun theDailySignInAddsBeansOnceAndASecondIsRefused() {
        register("eve", "pw")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SettingsFragment()
        // commitNow attaches the fragment at once, before SignCoroutine runs with it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val before = profile()!!.beans
        runBlocking { SignCoroutine(fragment, null).invoke(this) }
        // The reward is measured rather than fixed: with 10 beans before and 15 after, beans is 5
        // and the toast must end with × 5.
        val beans = profile()!!.beans - before
        assertTrue(beans > 0)
        assertEquals("签到成功，获得硬币 × $beans", awaitToast())
        ShadowToast.reset()
        runBlocking { SignCoroutine(fragment, null).invoke(this) }
        assertEquals("今天已经签到过了", awaitToast())
        // The refused second sign-in leaves the count at before plus the first reward.
        assertEquals(before + beans, profile()!!.beans)
    }

    @Test
    fun aRedeemCodeIsRefusedAndMembershipStaysOff() {
        register("fay", "pw")
        RedeemCodeAction(personal()).invoke("1234-5678-9012")
        assertEquals("兑换码无效", awaitToast())
        // The test reads an expireDate of 0 as membership staying off.
        assertEquals(0L, profile()!!.expireDate)
    }

    @Test
    fun eachProfileButtonDoesWhatItsLabelSaysAndSignOutClearsTheToken() {
        register("gus", "pw")
        val activity = personal()
        assertTrue(CommunityRepository.getToken().isNotBlank())
        activity.findViewById<View>(R.id.btnCodeCard)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The code-card button must open only the code dialog, not the sign-out one.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("logout"))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("code") is TextInputDialog)
        activity.findViewById<View>(R.id.btnSignOut)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val logout = activity.supportFragmentManager.findFragmentByTag("logout") as DialogFragment
        // No idling comes between this click and the checks below, so the token is cleared and the
        // activity finished within the click itself.
        logout.requireView().findViewById<View>(R.id.btnPositive)!!.performClick()
        assertEquals("", CommunityRepository.getToken())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPictureFromTheAlbumGoesToTheCropForTheAvatar() {
        register("hal", "pw")
        val activity = personal()
        activity.findViewById<View>(R.id.headView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("avatar") as AvatarSheet
        // what the album button launches once a gallery is found
        sheet.pickImageLauncher.launch(null)
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picture = File.createTempFile("picked", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()
        // The picked picture must lead to a crop activity being started.
        assertEquals("com.android.camera.action.CROP", shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
