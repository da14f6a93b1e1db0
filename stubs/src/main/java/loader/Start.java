// Stand-in of the mod loader: a Mixin service, and the start that weaves the mod's hooks into the stand-in game.
package loader;

import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.util.*;
import com.google.gson.Gson;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

@SuppressWarnings("unchecked")
public class Start extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> properties = new HashMap<>();
  private static IMixinTransformer transformer;
  private record Key(String name) implements IPropertyKey {}

  // Loads the game's and the mod's classes itself, through Mixin's transformer
  private static final ClassLoader game = new ClassLoader(Start.class.getClassLoader()) {
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      // Only net.minecraft and inko.pydex classes are defined here, each passed through the Mixin
      // transformer first, so the mod's hooks are woven into them; every other class comes from
      // the parent loader.
      if (!name.matches("(net\\.minecraft|inko\\.pydex)\\..*")) return super.loadClass(name, resolve);
      Class<?> loaded = findLoadedClass(name);
      if (loaded != null) return loaded;
      try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
        if (in == null) throw new ClassNotFoundException(name);
        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
        return defineClass(name, bytes, 0, bytes.length);
      } catch (IOException exception) {
        throw new ClassNotFoundException(name, exception);
      }
    }
  };

  public static void main(String[] args) throws Throwable {
    MixinBootstrap.init();
    try (Reader mod = new InputStreamReader(game.getResourceAsStream("fabric.mod.json"))) {
      for (Object config : (List<?>) new Gson().fromJson(mod, Map.class).get("mixins")) Mixins.addConfiguration((String) config);
    }
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    phase.setAccessible(true);
    phase.invoke(null, MixinEnvironment.Phase.INIT);
    phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    Class<?> main = game.loadClass("net.minecraft.client.main.Main");
    MixinEnvironment.getCurrentEnvironment().audit(); // loads every hook's target, so a hook that does not apply stops here
    try {
      main.getMethod("main", String[].class).invoke(null, (Object) args);
    } catch (InvocationTargetException exception) {
      throw exception.getCause();
    }
  }

  @Override
  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    super.offer(internal);
  }

  public String getName() { return "Pydex loader"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return game.getResourceAsStream(name); }
  public URL[] getClassPath() { return new URL[0]; }
  public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
  public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, game); }
  public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  /**
   * The transform flag is ignored, and Mixin always gets the class node read from the bytes as
   * stored.
   */
  public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
    ClassNode node = new ClassNode();
    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      new ClassReader(in).accept(node, flags);
    }
    return node;
  }
  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
  public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
  public <T> T getProperty(IPropertyKey key, T fallback) { return (T) properties.getOrDefault(key, fallback); }
  public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf(properties.getOrDefault(key, fallback)); }
}
