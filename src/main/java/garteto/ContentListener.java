/*
 * Receives a content stream's messages, each flagged whether final, plus cancellation, completion
 * and errors.
 */
package garteto;

public interface ContentListener extends Listeners.BaseListener {
    void onCancel();

    void onFinish();

    void onMessage(MessageData messageData, boolean isFinal);

    void onError(ErrorInfo errorInfo);
}
