package app.ads;

public final class ImageSize extends com.google.protobuf.GeneratedMessageLite<ImageSize, ImageSize.ImageSizeBuilder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ImageSize DEFAULT_INSTANCE;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.Parser<ImageSize> PARSER = null;
    public static final int WIDTH_FIELD_NUMBER = 1;

    public static ImageSizeBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private int height_;
    private int width_;

    public static final class ImageSizeBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<ImageSize, ImageSizeBuilder>
            implements com.google.protobuf.MessageLiteOrBuilder {

        public ImageSizeBuilder() {
            super(ImageSize.getDefaultInstance());
        }

    }

    public static void setWidth(final ImageSize imageSize, final int width) {
        imageSize.width_ = width;
    }

    public static void setHeight(final ImageSize imageSize, final int height) {
        imageSize.height_ = height;
    }

    public static ImageSize getDefaultInstance() {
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
                                "width_",
                                "height_",
                        };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ImageSize();
            case 4:
                return new ImageSizeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
            {
                com.google.protobuf.Parser<ImageSize> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageSize.class) {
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
        DEFAULT_INSTANCE = new ImageSize();
        registerDefaultInstance(ImageSize.class, DEFAULT_INSTANCE);
    }
}
