package socket2

import io.github.centrifugal.centrifuge.Client as f_2
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.ConnectingEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.EventListener as g_2
import io.github.centrifugal.centrifuge.Options as h_2
import io.github.centrifugal.centrifuge.ServerPublicationEvent as j_2
import com.renralix.data.network.model.SocketData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import socket2.SocketHolder as WsDeviceNotifier
import timber.log.Timber as Logger
import io.github.centrifugal.centrifuge.MessageEvent as d_2

class RealTimeEventsCollector(private val notifier: WsDeviceNotifier, private val endpoint: String) {
  /**
   * This suspends until the producer scope closes, because of awaitClose at the end.
   */
  suspend fun collect(scope: ProducerScope<SocketData>) {
    val useCase = object: g_2() {
      override fun onConnecting(client: f_2, event: ConnectingEvent) {
      }

      override fun onConnected(client: f_2, event: ConnectedEvent) {

      }

      override fun onDisconnected(client: f_2, event: DisconnectedEvent) {

      }

      override fun onMessage(client: f_2, message: d_2) {
        Logger.i("message: ${((message.data as ByteArray?) ?: ByteArray(0)).toString(Charsets.UTF_8) }")
      }

      override fun onPublication(client: f_2, event: j_2) {
        Logger.i("onPublication: ${(event.data ?: ByteArray(0)).toString(Charsets.UTF_8) }")
        try{
          Logger.i(event.data.toString(Charsets.UTF_8))
          // A null parse result throws here and is caught below, so a bad message is only logged
          // and the stream keeps running.
          val data = notifier.lazyAdapter.value.fromJson(event.data.toString(Charsets.UTF_8))!!
          scope.trySend(data)
        } catch (e: Exception) {
          Logger.e(e)
        }
      }
    }
    val socketClient = f_2(notifier.webSocketUrl, h_2().apply {
      token = endpoint
    }, useCase)

    //Starting socket Client...
    socketClient.connect()

    // On close or cancellation, the second task goes to the same executor that started the
    // client.
    scope.awaitClose { socketClient.close(0) }
  }
}
