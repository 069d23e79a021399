/*
 * Binder stub for a native content ad that answers transaction codes 2 through 17. It casts itself
 * to NativeContentAdImpl, then reads that object's assets or drives its engine. Codes that return
 * a string, list, bundle or boolean write the reply and return at once. Codes that yield an
 * interface break out of the switch and share the tail that writes it as a binder. Any other code
 * returns false, so the transaction is left unhandled. Every handled code depends on the runtime
 * object being a NativeContentAdImpl.
 */
package garteto;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;

public abstract class BaseNativeContentAdStub extends BinderBase implements NativeContentAdInterface {

    public BaseNativeContentAdStub() {
        // Passes the descriptor string for this ad interface to the base class.
        super("com.google.android.gms.ads.internal.formats.client.INativeContentAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Set by the cases that break, and written as the reply interface after the switch.
        IInterface binder;
        String text;
        switch (code)
        {
        default:
            return false;

        case 2: // '\002'
            // Wraps the engine object so it can be passed across the binder as an interface.
            binder = ObjectWrapper.wrap(((NativeContentAdImpl) this).engine);
            break;

        case 3: // '\003'
            text = ((NativeContentAdImpl) this).assets.getHeadline();
            reply.writeNoException();
            reply.writeString(text);
            return true;

        case 4: // '\004'
        {
            List images = ((NativeContentAdImpl) this).assets.getImages();
            reply.writeNoException();
            reply.writeList(images);
            return true;
        }

        case 5: // '\005'
            text = ((NativeContentAdImpl) this).assets.getBody();
            reply.writeNoException();
            reply.writeString(text);
            return true;

        case 6: // '\006'
        {
            NativeAdAssets assets = ((NativeContentAdImpl) this).assets;
            // The logo is read under the assets lock, as is the advertiser in code 8.
            synchronized (assets) {
                binder = assets.logo;
            }
            break;
        }

        case 7: // '\007'
            text = ((NativeContentAdImpl) this).assets.getCallToAction();
            reply.writeNoException();
            reply.writeString(text);
            return true;

        case 8: // '\b'
        {
            NativeAdAssets assets = ((NativeContentAdImpl) this).assets;
            String advertiser;
            synchronized (assets) {
                advertiser = assets.getStringAsset("advertiser");
            }
            reply.writeNoException();
            reply.writeString(advertiser);
            return true;
        }

        case 9: // '\t'
        {
            Bundle extras = ((NativeContentAdImpl) this).assets.getExtras();
            reply.writeNoException();
            ParcelUtils.writeBundle(reply, extras);
            return true;
        }

        case 10: // '\n'
            ((NativeContentAdImpl) this).engine.destroy();
            reply.writeNoException();
            return true;

        case 11: // '\013'
            binder = ((NativeContentAdImpl) this).getVideoController();
            break;

        case 12: // '\f'
        {
            // Codes 12 to 14 read a bundle argument from the request before calling the engine.
            Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
            ((NativeContentAdImpl) this).engine.performClick(bundle);
            reply.writeNoException();
            return true;
        }

        case 13: // '\r'
        {
            Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
            // The boolean result goes back as an int: 1 if the impression was recorded, 0
            // otherwise.
            int recorded = ((NativeContentAdImpl) this).engine.recordImpression(bundle) ? 1 : 0;
            reply.writeNoException();
            reply.writeInt(recorded);
            return true;
        }

        case 14: // '\016'
        {
            Bundle bundle = ParcelUtils.readParcelable(data, Bundle.CREATOR);
            ((NativeContentAdImpl) this).engine.reportTouchEvent(bundle);
            reply.writeNoException();
            return true;
        }

        case 15: // '\017'
            binder = ((NativeContentAdImpl) this).getAdChoicesInfo();
            break;

        case 16: // '\020'
            binder = ((NativeContentAdImpl) this).assets.getMediaContent();
            break;

        case 17: // '\021'
            text = ((NativeContentAdImpl) this).adapterClassName;
            reply.writeNoException();
            reply.writeString(text);
            return true;
        }
        // Shared tail for codes 2, 6, 11, 15 and 16: it writes no-exception, then the chosen
        // interface.
        reply.writeNoException();
        ParcelUtils.writeInterface(reply, binder);
        return true;
    }
}
