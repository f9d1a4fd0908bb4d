package com.dorvitra.hidemedia.main.db

import android.app.Application
import com.dorvitra.hidemedia.main.db.imageentity.ImagePath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseClientTest {
    @Test
    fun hiddenImageRowIsStoredReadAndDeleted() {
        val context = RuntimeEnvironment.getApplication()
        DatabaseClient.instance = null
        val dao = DatabaseClient.getInstance(context).database.imagePathDao
        // Room refuses queries on the main thread, as the app's own callers know
        Executors.newSingleThreadExecutor().submit {
            dao.insert(ImagePath().apply { originalPath = "/sdcard/a.jpg"; newPath = "/sdcard/.hidden/a.jpg"; ext = "jpg" })
            val rows = dao.all
            assertEquals(1, rows.size)
            assertEquals("/sdcard/a.jpg", rows[0].originalPath)
            assertEquals(listOf("/sdcard/.hidden/a.jpg"), dao.allNewPaths)
            assertEquals(1, dao.deleteByNewPath("/sdcard/.hidden/a.jpg"))
            assertEquals(0, dao.all.size)
        }.get()
    }
}
