package com.m3839.sdk.single;

/**
 * Stand-in for 4399's anti-addiction SDK: the game and the screen orientation of the check.
 */
public class UnionFcmParam {
    private String gameId;
    private int orientation;

    public String getGameId() {
        return gameId;
    }

    public static class Builder {
        private final UnionFcmParam param = new UnionFcmParam();

        public Builder setGameId(String gameId) {
            param.gameId = gameId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            param.orientation = orientation;
            return this;
        }

        public UnionFcmParam build() {
            return param;
        }
    }
}
