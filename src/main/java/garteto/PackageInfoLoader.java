/*
 * Wraps a package-info request as a Loader. load() asks the provider for the stored package name,
 * PackageInfo and flags, turns the result into a LoadedPackage on the executor, and replaces any
 * Throwable from that chain with the ErrorFallback result.
 */
package garteto;

import android.content.pm.PackageInfo;

import java.util.concurrent.Executor;

public final class PackageInfoLoader
        implements Loader<LoadedPackage> {
    public final PackageInfo packageInfo;
    public final String packageName;
    public final PackageInfoSource provider;
    public final Executor executor;
    public final int requestFlags;

    public PackageInfoLoader(PackageInfoSource packageInfoSource, Executor executor, String packageName, PackageInfo packageInfo, int requestFlags){
        this.provider = packageInfoSource;
        this.executor = executor;
        this.packageName = packageName;
        this.packageInfo = packageInfo;
        this.requestFlags = requestFlags;
    }


    @Override
    public final ListenableFuture<LoadedPackage> load() {
        // ErrorFallback gets this loader, so it can read the package name and flags of the failed
        // request, and it runs on the same executor as the transform.
        return FutureUtils.catching(FutureUtils.transform(this.provider.fetch(this.packageName, this.packageInfo, this.requestFlags), LoadedPackage::new, this.executor), Throwable.class, new ErrorFallback(this), this.executor);
    }
}
