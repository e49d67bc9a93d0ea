/*
 * Checks register, login, the profile and nickname changes against TestServer through the app's
 * own coroutines and view models. The helpers run each coroutine in runBlocking and hand back its
 * view model, whose LiveData the test awaits. CommunityRepository keeps the token, saved account
 * and user info across calls, and setUp clears the user info so each test waits for fresh data.
 */
package app.community

import app.model.UserInfo
import app.viewmodel.LinkViewModel
import app.viewmodel.LoginContinuation
import app.viewmodel.MessageViewModel
import app.viewmodel.PersonalInfoViewModel
import app.viewmodel.RegisterCoroutine
import app.viewmodel.SetNicknameJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Register, log in, the profile and its nickname, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() {
        TestServer.start()
        CommunityRepository.userInfoLiveData.value = null
    }

    private fun register(account: String, password: String): LinkViewModel {
        val viewModel = LinkViewModel()
        runBlocking { RegisterCoroutine(account, password, viewModel).invoke(this) }
        return viewModel
    }

    private fun login(account: String, password: String): MessageViewModel {
        val viewModel = MessageViewModel()
        runBlocking { LoginContinuation(account, password, viewModel).run(this) }
        return viewModel
    }

    private fun profile(): UserInfo? {
        CommunityRepository.userInfoLiveData.value = null
        CommunityRepository.update()
        return TestServer.await(CommunityRepository.userInfoLiveData)
    }

    @Test
    fun registerThenLoginStoresTheTokenAndTheProfileShowsTheAccount() {
        assertEquals("注册成功", TestServer.await(register("ann", "secret").url))
        // Blanking the token that registration stored means the login has to store its own for the
        // next check to pass.
        CommunityRepository.saveToken("")
        assertEquals("登录成功", TestServer.await(login("ann", "secret").progressMessage))
        assertTrue(CommunityRepository.getToken().isNotBlank())
        assertEquals("ann", CommunityRepository.getSavedAccount())
        assertEquals("ann", profile()!!.account)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndKeepsTheToken() {
        register("bob", "right")
        // The registration's token, which a failed login must leave untouched.
        val token = CommunityRepository.getToken()
        assertEquals("账号或密码错误", TestServer.await(login("bob", "wrong").errorMessage))
        assertEquals(token, CommunityRepository.getToken())
    }

    @Test
    fun theNicknameChangesOnTheServerAndInTheSignedInUsersInfo() {
        register("cid", "pw")
        val viewModel = PersonalInfoViewModel()
        runBlocking { SetNicknameJob(this, viewModel, "Cidney") }
        // The view model's url carries the new nickname; the wait below passes only once the
        // shared user info shows it too.
        assertEquals("Cidney", TestServer.await(viewModel.url))
        // the avatar sheet and the settings header show this info: the job reloads it
        TestServer.await(CommunityRepository.userInfoLiveData) { it?.userName == "Cidney" }
    }

    @Test
    fun anUnknownTokenPromptsToLogInAgain() {
        // Cleared first so the await sees only what this update posts.
        CommunityRepository.loginInvalidLiveData.value = null
        // A token the server does not know, which must set loginInvalidLiveData to true.
        CommunityRepository.saveToken("expired")
        CommunityRepository.update()
        assertEquals(true, TestServer.await(CommunityRepository.loginInvalidLiveData))
    }
}
