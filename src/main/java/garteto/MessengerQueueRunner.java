/*
 * Drains a messenger client's request queue on the calling thread, sending each request as an
 * Android Message through whichever messenger the client holds.
 */
package garteto;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class MessengerQueueRunner implements Runnable {
  public final MessengerClient client;

  public MessengerQueueRunner(MessengerClient client) {
    this.client = client;
  }

  @Override
  public final void run() {
    MessengerClient messengerClient = this.client;
    while (true) {
      IpcRequest request;
      // Under the client's lock the loop stops unless the state is 2, and an empty queue calls
      // finish. Each polled request is stored in pending under its id and gets a 30-second timeout
      // task before the lock is released.
      synchronized (messengerClient) {
        if (messengerClient.state != 2) {
          return;
        }
        if (messengerClient.queue.isEmpty()) {
          messengerClient.finish();
          return;
        }
        request = messengerClient.queue.poll();
        messengerClient.pending.put(request.id, request);
        messengerClient.scheduler.executor.schedule(new TimeoutTask2(messengerClient, request), 30L, TimeUnit.SECONDS);
      }
      if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
        String.valueOf(request).length();
      }
      Context context = messengerClient.scheduler.context;
      Messenger messenger = messengerClient.replyMessenger;
      Message message = Message.obtain();
      // what and arg1 carry the request code and id, and replyTo carries the client's reply
      // messenger; the bundle adds the one-way flag, the package name and the request data.
      message.what = request.what;
      message.arg1 = request.id;
      message.replyTo = messenger;
      Bundle bundle = new Bundle();
      bundle.putBoolean("oneWay", request.isOneWay());
      bundle.putString("pkg", context.getPackageName());
      bundle.putBundle("data", request.data);
      message.setData(bundle);
      try {
        MessengerPair messengerPair = messengerClient.pair;
        // messenger is preferred over serviceMessenger. If neither is set, the
        // IllegalStateException escapes run; a RemoteException reports failure code 2, and the
        // loop then rechecks the state.
        if (messengerPair.messenger != null) {
          messengerPair.messenger.send(message);
        } else if (messengerPair.serviceMessenger != null) {
          messengerPair.serviceMessenger.send(message);
        } else {
          throw new IllegalStateException("Both messengers are null");
        }
      } catch (RemoteException e) {
        messengerClient.fail(2, e.getMessage());
      }
    }
  }
}
