package garteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalOrientationHelper extends wf
{
    public VerticalOrientationHelper(final RecyclerView.LayoutManager layoutManager) {
        super(layoutManager, null);
    }

    @Override
    public final int n(final View view) {
        // n and o share field c and overwrite it on every call, so read the value before calling
        // either again.
        this.a.V(view, true, this.c);
        return this.c.bottom;
    }

    @Override
    public final int b(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Adds only the bottom margin, while e subtracts only the top one; together they span the
        // view plus its vertical margins.
        return this.a.B(view) + params.bottomMargin;
    }

    @Override
    public final int c(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Vertical margins belong to the extent here; d adds the horizontal ones instead.
        return this.a.E(view) + params.topMargin + params.bottomMargin;
    }

    @Override
    public final int d(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.F(view) + params.leftMargin + params.rightMargin;
    }

    @Override
    public final int e(final View view) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.a.H(view) - params.topMargin;
    }

    @Override
    public final int o(final View view) {
        this.a.V(view, true, this.c);
        return this.c.top;
    }

    @Override
    public final int k() {
        return this.a.Q();
    }

    @Override
    public final int j() {
        return this.a.n;
    }

    @Override
    public final int h() {
        return this.a.N();
    }

    @Override
    public final int i() {
        return this.a.o;
    }

    @Override
    public final int f() {
        return this.a.q;
    }

    @Override
    public final int g() {
        return this.a.q - this.a.N();
    }

    @Override
    public final int l() {
        // With q 1000, Q() 20 and N() 30 this gives 950.
        return this.a.q - this.a.Q() - this.a.N();
    }

    @Override
    public final void p(final int n) {
        this.a.c0(n);
    }
}
