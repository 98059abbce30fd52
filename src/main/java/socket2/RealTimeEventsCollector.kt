package socket2

import app.ble.f_2
import app.ble.g_2
import app.ble.h_2
import app.ble.j_2
import com.renralix.data.network.model.SocketData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger
import util.sendData
import x3.d_2

class RealTimeEventsCollector(private val notifier: WsDeviceNotifier, private val endpoint: String) {
  /**
   * This suspends until the producer scope closes, because of awaitClose at the end.
   */
  suspend fun collect(scope: ProducerScope<SocketData>) {
    val useCase = object: g_2() {
      override fun A() {
      }

      override fun B() {

      }

      override fun C() {

      }

      override fun J(message: d_2) {
        Logger.info("message: ${((message.u as ByteArray?) ?: ByteArray(0)).toString(ek.a_2.b) }")
      }

      override fun L(event: j_2) {
        Logger.info("onPublication: ${(event.a ?: ByteArray(0)).toString(ek.a_2.b) }")
        try{
          Logger.info(event.a.toString(ek.a_2.b))
          // A null parse result throws here and is caught below, so a bad message is only logged
          // and the stream keeps running.
          val data = notifier.lazyAdapter.value.fromJson(event.a.toString(ek.a_2.b))!!
          scope.sendData(data)
        } catch (e: Exception) {
          Logger.error(e)
        }
      }
    }
    val socketClient = f_2(h_2().apply {
      a = endpoint
    }, useCase)

    //Starting socket Client...
    socketClient.m.submit(ah.a_2(socketClient, 0))

    // On close or cancellation, the second task goes to the same executor m that started the
    // client.
    scope.awaitClose { socketClient.m.submit(ah.b_2(socketClient, 0)) }
  }
}
