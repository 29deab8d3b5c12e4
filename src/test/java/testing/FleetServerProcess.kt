package testing

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** The stand-in fleet server (stubs/server) as its own process, one for the test run ([shared]); its output lines are collected as they come. */
class FleetServerProcess private constructor() {
    private val process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "stubs/server/FleetServer.java", "--port", "0", "AB-123",
    ).redirectErrorStream(true).start()
    val lines: MutableList<String> = CopyOnWriteArrayList()
    val url: String

    init {
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        Thread { process.inputStream.bufferedReader().forEachLine { lines += it } }.apply { isDaemon = true }.start()
        url = awaitLine { it.startsWith("Listening on ") }.removePrefix("Listening on ").removeSuffix("/")
    }

    fun send(command: String) = process.outputStream.run { write("$command\n".toByteArray()); flush() }

    fun newCode(plate: String): String {
        val seen = lines.size
        send("code $plate")
        return awaitLine(seen) { it.startsWith("Pairing code for $plate: ") }.substringAfter(": ").take(6)
    }

    /** The last line from [seen] on that matches, waiting up to a minute for it. */
    fun awaitLine(seen: Int = 0, match: (String) -> Boolean): String {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            lines.drop(seen).lastOrNull(match)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no matching line from the server; it printed:\n" + lines.joinToString("\n"))
    }

    companion object {
        val shared by lazy { FleetServerProcess() }
    }
}
