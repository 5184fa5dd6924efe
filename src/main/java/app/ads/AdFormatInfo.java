package app.ads;

public final class AdFormatInfo extends com.google.protobuf.GeneratedMessageLite<AdFormatInfo, AdFormatInfo.AdFormatInfoBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final AdFormatInfo DEFAULT_INSTANCE;
    public static final int AD_FORMAT_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<AdFormatInfo> PARSER = null;

    private int adFormat_;

    public static final class AdFormatInfoBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<AdFormatInfo, AdFormatInfoBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {

        public AdFormatInfoBuilder() {
            super(AdFormatInfo.getDefaultInstance());
        }

    }

    public static AdFormatInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdFormatInfo getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte)1;
            case 1:
                return null;
            case 2:
            {
                Object[] objects = new Object[]
                        {
                                "adFormat_",
                        };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new AdFormatInfo();
            case 4:
                return new AdFormatInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
            {
                com.google.protobuf.Parser<AdFormatInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (AdFormatInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new AdFormatInfo();
        registerDefaultInstance(AdFormatInfo.class, DEFAULT_INSTANCE);
    }
}
