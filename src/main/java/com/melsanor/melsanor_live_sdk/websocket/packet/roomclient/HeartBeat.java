/*
 * Heartbeat packet holding a timestamp and a user count, created through a staged builder.
 * builder() hands out the Builder typed as ILTimestamp; withLTimestamp returns it as IIUserCount,
 * and withIUserCount returns it as IBuild. The compiler therefore only accepts
 * builder().withLTimestamp(t).withIUserCount(n).build() in that order. The setters still let a
 * built heartbeat change afterwards.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class HeartBeat {

    long lTimestamp;
    int iUserCount;

    public static ILTimestamp builder(){
        return new Builder();
    }

    /**
     * Copies the builder's values, so later builder calls do not alter this heartbeat.
     */
    private HeartBeat(Builder builder) {
        this.lTimestamp = builder.lTimestamp;
        this.iUserCount = builder.iUserCount;
    }

    /**
     * One mutable Builder is returned under each stage interface, so keeping an earlier stage
     * reference and calling it again overwrites the value already set.
     */
    public static final class Builder implements IBuild,IIUserCount,ILTimestamp {
        private long lTimestamp;
        private int iUserCount;

        private Builder() {
        }

        @Override
        public HeartBeat build() {
            return new HeartBeat(this);
        }

        @Override
        public IBuild withIUserCount(int val) {
            iUserCount = val;
            return this;
        }

        @Override
        public IIUserCount withLTimestamp(long val) {
            lTimestamp = val;
            return this;
        }
    }

    public interface IBuild{
        HeartBeat build();
    }

    public interface IIUserCount{
        IBuild withIUserCount(int val);
    }

    public interface ILTimestamp{
        IIUserCount withLTimestamp(long val);
    }

    public int getiUserCount() {
        return iUserCount;
    }

    public long getlTimestamp() {
        return lTimestamp;
    }

    public void setiUserCount(int iUserCount) {
        this.iUserCount = iUserCount;
    }

    public void setlTimestamp(long lTimestamp) {
        this.lTimestamp = lTimestamp;
    }
}
