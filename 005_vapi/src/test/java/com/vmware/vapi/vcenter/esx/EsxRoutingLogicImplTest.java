/*
 * Builds an in-memory CLI tree in which namespace test holds esx and esxcli, wraps it in a
 * MetadataCliDataSource and patches it with EsxRoutingLogicImpl set to move test.esx to
 * test.vcenter.esx. The test checks that hello appears under the new path with host_id as its
 * first option. It also checks that test.esxcli, whose name starts with the string test.esx, keeps
 * its path, service id and empty options.
 */
package com.vmware.vapi.vcenter.esx;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.metadata.service.cli.MetadataCliDataSource;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.cli.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.junit.Assert;
import org.junit.Test;

/**
 * CLI metadata of the host package moved under the vCenter package name.
 */
public class EsxRoutingLogicImplTest {

    /**
     * Filled by namespace and command; JUnit creates a new instance per test, so both maps start
     * empty.
     */
    private final Map<NamespaceTypes.Identity, NamespaceTypes.Info> namespaces = new HashMap<>();
    private final Map<CommandTypes.Identity, CommandTypes.Info> commands = new HashMap<>();

    /**
     * Children are copied into a mutable list; with none given the namespace has no children.
     */
    private void namespace(String path, String name, NamespaceTypes.Identity... children) {
        NamespaceTypes.Identity id = nsId(path, name);
        namespaces.put(id, new NamespaceTypes.Info.Builder(id, name + " namespace",
                new ArrayList<>(Arrays.asList(children))).build());
    }

    private static NamespaceTypes.Identity nsId(String path, String name) {
        return new NamespaceTypes.Identity.Builder(path, name).build();
    }

    private void command(String path, String name, String serviceId) {
        CommandTypes.Identity id = new CommandTypes.Identity.Builder(path, name).build();
        // Commands start with no options or outputs, so any option seen later was added by the
        // patch.
        commands.put(id, new CommandTypes.Info.Builder(id, name + " command", serviceId, name,
                new ArrayList<CommandTypes.OptionInfo>(),
                new ArrayList<CommandTypes.OutputInfo>()).build());
    }

    @Test
    public void siblingNamespaceWithSamePrefixIsNotMoved() {
        namespace("", "test", nsId("test", "esx"), nsId("test", "esxcli"));
        namespace("test", "esx");
        namespace("test", "esxcli", nsId("test.esxcli", "tools"));
        namespace("test.esxcli", "tools");
        command("test.esx", "hello", "test.esx.hello");
        // The sibling sits under test.esxcli, which matches test.esx as a string prefix but is a
        // different namespace.
        command("test.esxcli.tools", "list", "test.esxcli.tools");
        DataSource source = new MetadataCliDataSource(namespaces, commands,
                new MessageFactory(ResourceBundle.getBundle("metadataservice")));

        // Arguments: a name, the source package, the target package and two empty sets.
        DataSource patched = new EsxRoutingLogicImpl("test", "test.esx", "test.vcenter.esx",
                Collections.<String>emptySet(), Collections.<String>emptySet())
                .patchCliMetadata(source);

        List<CommandTypes.Identity> moved = patched.listCommands("test.vcenter.esx", null);
        Assert.assertEquals(Collections.singletonList(
                new CommandTypes.Identity.Builder("test.vcenter.esx", "hello").build()), moved);
        // The moved command was built with no options, yet now has host_id first.
        Assert.assertEquals("host_id",
                patched.getCommand(moved.get(0), null).getOptions().get(0).getFieldName());

        CommandTypes.Identity sibling =
                new CommandTypes.Identity.Builder("test.esxcli.tools", "list").build();
        Assert.assertEquals(Collections.singletonList(sibling),
                patched.listCommands("test.esxcli.tools", null));
        CommandTypes.Info siblingInfo = patched.getCommand(sibling, null);
        // Service id and options are unchanged, so the sibling was not treated as part of
        // test.esx.
        Assert.assertEquals("test.esxcli.tools", siblingInfo.getServiceId());
        Assert.assertTrue(siblingInfo.getOptions().isEmpty());
    }
}
