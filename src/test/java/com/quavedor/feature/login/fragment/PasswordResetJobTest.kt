package com.quavedor.feature.login.fragment

import app.core.CoreConfig
import app.core.NetworkModule
import app.password.reset.PasswordResetApi
import app.password.reset.JsonParserProvider
import app.password.reset.ParserProvider
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.backend.Backend
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class PasswordResetJobTest {
    private val backend = Backend.start()
    private val states = LinkedBlockingQueue<ResetPasswordViewState>()
    private val emails = PublishSubject.create<CharSequence>()
    private val submits = PublishSubject.create<Unit>()

    init {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The presenter subscribes to the view's intents at once, so none of the events below is lost.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideGson(emptyList()), OkHttpClient(),
            CoreConfig(backend.baseUrl, "public-token", "app"))
        val repository = ParserProvider.newInstance(retrofit.create(PasswordResetApi::class.java), JsonParserProvider.newInstance())
        LoginFragmentPresenterFactory.newInstance(repository).attachView(object : ResetPasswordView {
            override fun emailTextChanges(): Observable<CharSequence> = emails
            override fun submitEvents(): Observable<Unit> = submits
            override fun renderState(resetPasswordViewState: ResetPasswordViewState) { states.add(resetPasswordViewState) }
        })
    }

    @After
    fun stop() {
        backend.stop()
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    private fun submit(email: String): List<ResetPasswordViewState> {
        emails.onNext(email)
        submits.onNext(Unit)
        val first = states.poll(10, TimeUnit.SECONDS)
        return if (first == ResetPasswordViewState.InProgress) listOf(first, states.poll(10, TimeUnit.SECONDS)) else listOf(first)
    }

    @Test
    fun resetSendsTheMailForAKnownAddress() {
        val account = backend.state.addAccount("rider@example.com", "secret-pass")

        assertEquals(listOf(ResetPasswordViewState.InProgress, ResetPasswordViewState.EmailSent), submit("rider@example.com"))
        assertEquals(1, account.passwordResets.size)
    }

    @Test
    fun unknownAddressIsNotFoundAndAMalformedOneNeverLeaves() {
        assertEquals(listOf(ResetPasswordViewState.InProgress, ResetPasswordViewState.EmailNotFound), submit("nobody@example.com"))
        assertEquals(listOf(ResetPasswordViewState.InvalidEmail), submit("not-an-address"))
        assertEquals(1, backend.state.requests.count { "password_reset" in it })
    }
}
