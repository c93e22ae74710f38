/*
 * Checks how RemoteDataSource turns backend replies and thrown exceptions into Resource values. It
 * uses the instance from the Koin graph that the app starts fresh for each test.
 */
package com.garvefen.dealhuntgo

import com.garvefen.dealhuntgo.data.remote.RemoteDataSource
import com.garvefen.dealhuntgo.network.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext

/** How replies become Resources, through the RemoteDataSource that the app's Koin modules build. */
class BaseDataSourceTest : AppTest() {
    /**
     * This is a getter rather than a stored value because each test gets a new Koin context.
     */
    private val remote get() = GlobalContext.get().get<RemoteDataSource>()

    @Test
    fun aNon2xxReplyBecomesAnErrorWithTheServersMessageAndCode() = runBlocking {
        // Nobody signs in here, so the profile call has no valid token and the backend answers
        // 401.
        val result = remote.myProfile()
        assertEquals(Status.ERROR, result.status)
        assertEquals(401, result.code)
        assertEquals("Missing or invalid access token", result.message)
        assertNull(result.data)
    }

    @Test
    fun anExceptionBecomesAnErrorWithoutACrash() = runBlocking {
        // The test name says this null request throws inside the data source. The result must
        // still be ERROR with a message.
        val result = remote.captureDeal(null)
        assertEquals(Status.ERROR, result.status)
        assertNotNull(result.message)
    }
}
