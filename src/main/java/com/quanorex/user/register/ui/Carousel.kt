package com.quanorex.user.register.ui

class Carousel(val funct: (() -> Unit)) : Runnable {
    val interval: Long = 4000

    // Invokes the callback every interval until the thread is interrupted
    override fun run() {
        while (true) {
            // Sleeping before the call means funct first runs 4000 ms after start, not at once.
            try { Thread.sleep(interval) } catch (e: InterruptedException) { return }
            funct()
        }
    }
}
