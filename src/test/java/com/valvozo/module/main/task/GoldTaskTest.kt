/*
 * Runs two task screens under Robolectric against the BackendServer that ModulePages.start brings
 * up, with a user signed in by MeScreens.logIn before each test and ModulePages.stop after it. The
 * first test loads the app settings through the shared api client, stores them in
 * ApiInterface.appSettings and then opens the gold route. The second test exchanges golds through
 * the api, opens the task income page, and waits for the balance and for the exchange record tab.
 */
package com.valvozo.module.main.task

import com.valvozo.common.ApiInterface
import com.valvozo.common.api
import com.valvozo.databinding.ValvozoFragmentTaskIncomeRecordBinding
import com.valvozo.module.ModulePages
import com.valvozo.module.ModulePages.lists
import com.valvozo.module.ModulePages.page
import com.valvozo.module.common.web.WebFragment
import com.valvozo.module.main.me.MeScreens
import com.valvozo.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The gold task bridge and the task income page with its record tabs, reached by their routes in the container activity, signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoldTaskTest {
    @Before
    fun start() {
        ModulePages.start()
        MeScreens.logIn()
    }

    @After
    fun stop() = ModulePages.stop()

    @Test
    fun goldTaskOpensTheSettingsTaskPageInTheWebPage() {
        // the settings the app keeps from its start name the task page
        ApiInterface.appSettings = runBlocking {
            // runBlocking waits for the suspend call, so appSettings is already set when the gold
            // route below is opened.
            api.getValvozoAppSettings(RuntimeEnvironment.getApplication().packageName, version = "1", channel = "test").result
        }
        val web = ModulePages.open("/task/gold").page() as WebFragment
        // The expected address is built from the running server's baseUrl, so it matches whichever
        // base address the server got for this run.
        assertEquals("${BackendServer.state.baseUrl}/static/html/task.html", web.requireArguments().getString("url"))
    }

    @Test
    fun taskIncomeShowsTheGoldsAndTheExchangeInItsRecordTab() {
        // check throws if the exchange is refused, so a backend failure stops the test here rather
        // than as a timeout in a later wait.
        runBlocking { check(api.goldExchange(1000, 2).isSuccess) }
        val page = ModulePages.open("/valvozo/module/main/task/fragment/task/income").page()!!
        val binding = ValvozoFragmentTaskIncomeRecordBinding.bind(page.requireView())
        // The balance text is compared exactly as shown, so any formatting such as separators
        // would make this wait fail.
        ModulePages.idleUntil("the golds") { binding.golds.text.toString() == "11000" }
        // Switching to the second tab creates its record fragment, which is then found among the
        // page's child fragments by its "type" argument of 7.
        binding.incomeViewpager.currentItem = 1
        ModulePages.idleUntil("the exchange record") {
            // The lookup yields null until that fragment exists; the wait ends once a list inside
            // it holds exactly one item, the single exchange made above.
            lists(page.childFragmentManager.fragments.firstOrNull { it.arguments?.getInt("type") == 7 }?.view).any { it.adapter?.itemCount == 1 }
        }
    }
}
