package permission.onboarding

import kotlinx.coroutines.CoroutineScope

/** Reads the permissions again after the user went to grant them. */
class CheckPermissions(private val viewModel: PermissionViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        viewModel.onRecheck.invoke()
    }
}
