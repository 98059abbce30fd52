/*
 * Bridges a Centrifuge websocket client into a coroutine producer. collect builds a listener,
 * connects a client to the notifier's websocket URL with endpoint set as the token, then suspends
 * until the producer scope closes. Server publications are read as UTF-8 JSON, decoded by the
 * notifier's lazy adapter and pushed into the scope. Decode failures are logged and dropped. The
 * connecting, connected and disconnected callbacks do nothing.
 */
package socket2

import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.ConnectingEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.ServerPublicationEvent
import com.renralix.data.network.model.SocketData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import socket2.SocketHolder as WsDeviceNotifier
import timber.log.Timber
import io.github.centrifugal.centrifuge.MessageEvent

class RealTimeEventsCollector(private val notifier: WsDeviceNotifier, private val endpoint: String) {
  /**
   * Needs a ProducerScope such as the one from callbackFlow, because awaitClose suspends until
   * that channel is closed or cancelled. The client stays connected only while this call is
   * suspended.
   */
  suspend fun collect(scope: ProducerScope<SocketData>) {
    val eventListener = object: EventListener() {
      override fun onConnecting(client: Client, event: ConnectingEvent) {
      }

      override fun onConnected(client: Client, event: ConnectedEvent) {

      }

      override fun onDisconnected(client: Client, event: DisconnectedEvent) {

      }

      override fun onMessage(client: Client, message: MessageEvent) {
        Timber.i("message: ${((message.data as ByteArray?) ?: ByteArray(0)).toString(Charsets.UTF_8) }")
      }

      override fun onPublication(client: Client, event: ServerPublicationEvent) {
        Timber.i("onPublication: ${(event.data ?: ByteArray(0)).toString(Charsets.UTF_8) }")
        try{
          Timber.i(event.data.toString(Charsets.UTF_8))
          // If fromJson returns null, the !! throws and the catch below logs it, so nothing is
          // sent for that publication.
          val data = notifier.lazyAdapter.value.fromJson(event.data.toString(Charsets.UTF_8))!!
          // trySend never suspends, so this listener callback does not wait on a slow collector.
          scope.trySend(data)
        } catch (e: Exception) {
          Timber.e(e)
        }
      }
    }
    val socketClient = Client(notifier.webSocketUrl, Options().apply {
      token = endpoint
    }, eventListener)

    //Starting socket Client...
    socketClient.connect()

    // On close or cancellation, the second task goes to the same executor that started the
    // client.
    scope.awaitClose { socketClient.close(0) }
  }
}
