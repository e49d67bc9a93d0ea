package com.jason.downloader.app

import app.viewmodel.SetNicknameGet
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

/**
 * After the app's start (MyApplication), a Net request to a fixed host the code names reaches the
 * server that the setting app.server names, with its path.
 */
@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun clearServer() {
        System.clearProperty("app.server")
    }

    @Test
    fun netRequestToAFixedHostGoesToTheAppServer() {
        val files = folder.newFolder()
        File(files, "version.json").writeText("""{"versionCode":7}""")
        System.setProperty("app.server", "http://127.0.0.1:" + AppServer.start(0, files))
        val text = runBlocking { SetNicknameGet("https://downloads.example/downloader/version.json") }
        assertEquals("""{"versionCode":7}""", text)
    }
}
