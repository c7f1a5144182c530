// Build step (process-classes), the part of ARouter's auto-register Gradle plugin that a Maven build
// needs: ARouter looks for its route tables by scanning the dex files of the installed app, which a
// JVM build doesn't have, unless LogisticsCenter.loadRouterMap registers them. This writes that
// method as the plugin does: one register(name) call for each class in com.alibaba.android.arouter.routes
// that implements IRouteRoot, IProviderGroup or IInterceptorGroup. Run again, it gives the same method.
// It also does what the Android build's Jetifier does to ARouter's fragment routes: _ARouter's
// support-library Fragment becomes AndroidX's, so a fragment route's instance gets its arguments.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ARouterRegister {
    static final String TEMPLATE = "com/alibaba/android/arouter/facade/template/";
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        File center = new File(classes, CENTER + ".class");
        File[] routes = new File(classes, "com/alibaba/android/arouter/routes").listFiles();
        if (!center.isFile() || routes == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        Arrays.sort(routes);
        for (File route : routes) {
            for (String itf : new ClassReader(Files.readAllBytes(route.toPath())).getInterfaces()) {
                if (itf.equals(TEMPLATE + "IRouteRoot") || itf.equals(TEMPLATE + "IProviderGroup")
                        || itf.equals(TEMPLATE + "IInterceptorGroup")) {
                    names.add(new ClassReader(Files.readAllBytes(route.toPath())).getClassName().replace('/', '.'));
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        new ClassReader(Files.readAllBytes(center.toPath())).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String route : names) {
                    mv.visitLdcInsn(route);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null;
            }
        }, 0);
        Files.write(center.toPath(), writer.toByteArray());
        File router = new File(classes, "com/alibaba/android/arouter/launcher/_ARouter.class");
        ClassWriter jetified = new ClassWriter(0);
        new ClassReader(Files.readAllBytes(router.toPath())).accept(new ClassRemapper(jetified,
                new SimpleRemapper("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment")), 0);
        Files.write(router.toPath(), jetified.toByteArray());
    }
}
