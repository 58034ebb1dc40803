package com.avast.android.chilli.layout;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.avast.android.dagger.Application;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for ChilliLayoutHelper: get() builds new instances and injectMembers fills the factory
 * field of existing ones.
 */
public final class ChilliLayoutHelper$$InjectAdapter extends Binding implements MembersInjector, Provider {
  private Binding contextBinding;
  private Binding textViewHandlerBinding;
  private Binding editTextHandlerBinding;
  private Binding toggleButtonHandlerBinding;
  private Binding viewHandlerFactoryBinding;

  public ChilliLayoutHelper$$InjectAdapter() {
    // Uses the plain name as the provide key and the "members/" name as the members key; true
    // marks the binding singleton.
    super(ChilliLayoutHelper.class.getCanonicalName(), "members/" + ChilliLayoutHelper.class.getCanonicalName(), true, ChilliLayoutHelper.class);
  }
  
  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph. 
   */
  @Override
  public void attach(Linker linker) {
    // Keys are plain strings, and a qualified key takes the form "@Annotation()/Type". It must
    // match, character for character, the key a module registers.
    contextBinding = linker.requestBinding("@" + Application.class.getCanonicalName() + "()/" + Context.class.getCanonicalName(), ChilliLayoutHelper.class);
    // The "<TextView>" suffix is the only thing that tells the three handler keys apart; it must
    // equal the key in ChilliLayoutModule$$ModuleAdapter.getBindings.
    textViewHandlerBinding = linker.requestBinding(ChilliViewHandler.class.getCanonicalName() + "<" + TextView.class.getCanonicalName() + ">", ChilliLayoutHelper.class);
    editTextHandlerBinding = linker.requestBinding(ChilliViewHandler.class.getCanonicalName() + "<" + EditText.class.getCanonicalName() + ">", ChilliLayoutHelper.class);
    toggleButtonHandlerBinding = linker.requestBinding(ChilliViewHandler.class.getCanonicalName() + "<" + ToggleButton.class.getCanonicalName() + ">", ChilliLayoutHelper.class);
    viewHandlerFactoryBinding = linker.requestBinding(ChilliViewHandlerFactory.class.getCanonicalName(), ChilliLayoutHelper.class);
  }

  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public void getDependencies(Set getBindings, Set injectMembersBindings) {
    getBindings.add(contextBinding);
    getBindings.add(textViewHandlerBinding);
    getBindings.add(editTextHandlerBinding);
    getBindings.add(toggleButtonHandlerBinding);
    // The factory goes in the members set because it is assigned to a field after construction,
    // not passed to the constructor.
    injectMembersBindings.add(viewHandlerFactoryBinding);
  }

  /**
   * This method is invoked to create a new instance of the {@link
   * ChilliLayoutHelper} and inject its fields according
   * to the JIT rules of the JSR-330 specification.
   */
  @Override
  public ChilliLayoutHelper get() {
    // Constructor arguments are resolved first; the factory field is assigned again after the
    // constructor returns.
    ChilliLayoutHelper result = new ChilliLayoutHelper((Context) contextBinding.get(), (ChilliViewHandler) textViewHandlerBinding.get(), (ChilliViewHandler) editTextHandlerBinding.get(), (ChilliViewHandler) toggleButtonHandlerBinding.get());
    injectViewHandlerFactory(result);
    return result;
  }

  /**
   * Injects a ChilliLayoutHelper instance's
   * members according to the JIT rules of the JSR-330 specification.
   */
  @Override
  public void injectMembers(Object object) {
    injectViewHandlerFactory((ChilliLayoutHelper) object);
  }

  /**
   * Injects mViewHandlerFactory according to the JIT rules of the
   * JSR-330 specification.
   */
  public void injectViewHandlerFactory(ChilliLayoutHelper object) {
    object.mViewHandlerFactory = (ChilliViewHandlerFactory) viewHandlerFactoryBinding.get();
  }
}
